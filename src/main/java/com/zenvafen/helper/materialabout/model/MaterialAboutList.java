/*
 * Keeps cards in the order they are added; addCard returns this so calls chain, and getCards
 * returns the live backing list, not a copy.
 */
package com.zenvafen.helper.materialabout.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of a screen, in order.
 */
public class MaterialAboutList {

    private final List<MaterialAboutCard> cards = new ArrayList<>();

    public MaterialAboutList addCard(MaterialAboutCard card) {
        cards.add(card);
        return this;
    }

    public List<MaterialAboutCard> getCards() {
        return cards;
    }
}
