package com.zenvafen.helper.talkaoapi;

/**
 * Handed to the synonyms helper and built by the camera graph; the app calls none of its members,
 * since the Priridex calls themselves are made by com.zenvafen.talkaoapi.PriridexApiClient.
 */
public class PriridexAPIHelper {
}
