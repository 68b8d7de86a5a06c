// Stand-in for the vivo account SDK, which no registry serves.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
