package com.zenvafen.helper.materialabout.items;

/**
 * What a tap on a row does.
 */
public interface MaterialAboutItemOnClickAction {
    void onClick();
}
