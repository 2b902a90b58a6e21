// Stand-in for the IM SDK (com.tencent.imsdk.v2): the served build is native code talking to the vendor's cloud; this keeps the state in memory.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
