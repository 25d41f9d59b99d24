package oo;

/** How a CMAC tag is prefixed; DEFAULT is the builder's preset. */
public enum CmacVariant {
    DEFAULT
}
