package com.eltenex.subaddons.favorites;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.model.AddonInfo;

/**
 * Contract for caching user favorites(bookmarks).
 */
public interface FavoritesStore {
    /**
     * Add new bookmark & return id
     */
    int addFavorite(AddonInfo compilation);

    /**
     * Remove bookmark by id
     */
    boolean removeFavorite(int id);

    /**
     * Return id by title
     */
    int findFavoriteIdByTitle(String title);

    /**
     * Load local storage and return to controller
     */
    void loadFavorites(AddonsContract.FavoritesCallback callback);
}
