/*
 * Stand-in for the maker's SDK (not served here): its update types and page types.
 */
package com.bafenyi.zh.bafenyilib.util;

public class Enum {

    public enum ShowUpdateType {
        ShowUpdateTypeNone, ShowUpdateTypeNormalUpdate, ShowUpdateTypeForceUpdate
    }

    public enum UrlType {
        UrlTypeUserAgreement, UrlTypePrivacy
    }
}
