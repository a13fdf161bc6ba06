package com.zenvafen.cameratranslator.moreapp.randombutton;

import java.util.List;

/**
 * Suggests the maker's other apps that the user does not have yet.
 */
public interface RandomMoreAppManager {

    void updateNextInterval();

    List<RandomMoreApp> pickAppsThatAreNotInstalled(int limit);
}
