package io;

/** Code of a Tink key type configuration to register. */
public final class CryptoConfigCode {
    public final int code;

    public CryptoConfigCode(int code) {
        this.code = code;
    }
}
