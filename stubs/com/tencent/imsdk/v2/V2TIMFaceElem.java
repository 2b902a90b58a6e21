// Stand-in for the IM SDK (com.tencent.imsdk.v2): the served build is native code talking to the vendor's cloud; this keeps the state in memory.
package com.tencent.imsdk.v2;

public class V2TIMFaceElem {
    private final int index;
    private final byte[] data;

    V2TIMFaceElem(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "[" + (data != null && data.length > 0 ? new String(data) : String.valueOf(index)) + "]";
    }
}
