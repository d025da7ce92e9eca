/*
 * Abstract base holding one fixed name constant and no methods.
 */
package com.cloud.sdk.account;

public abstract class IAccount {
    public final String name="FacebookAccount";
}
