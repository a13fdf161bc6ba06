package com.zenvafen.translateconnect.core.accountmanager;

/**
 * The Connect account session that the Connect graph hands to the login presenter. It holds
 * nothing itself: the account lives in TranslateToAccountManager and the profile in
 * TranslateToUserManager.
 */
public class ConnectAccountManager {
}
