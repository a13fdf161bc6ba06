/*
 * Wraps a greenDAO session over the "translation-db" database to store translation history. Each
 * FromResult row is a source text, and its ToResult rows, linked by fromId, are its translations.
 * getAllTranslations is the central read: it reloads every FromResult whose star colour is not -1,
 * together with its translations and the current font size. The filtering, counting and favourite
 * methods all work in memory on that result rather than in SQL. Star colour carries state:
 * insertTranslation sets the default 0xff9e9e9e, and any other colour except -1 counts as a
 * favourite.
 */
package com.zenvafen.cameratranslator.Database;

import android.content.Context;

import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.HistoryFilterOption;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

import timber.log.Timber;

public class TranslationDatabaseManagerHelper {
    private DaoSession daoSession;
    private ApplicationPreferenceHelper applicationPreferenceHelper;

    public TranslationDatabaseManagerHelper(Context context, ApplicationPreferenceHelper applicationPreferenceHelper) {
        this.applicationPreferenceHelper = applicationPreferenceHelper;
        // The database is opened once here and the session is kept for this object's lifetime;
        // every method below goes through it.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "translation-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public long getHistoryCount() {
        // Counts translation rows, not source rows, so one source with three translations adds
        // three.
        return daoSession.getToResultDao().count();
    }

    public List<FromResult> getAllTranslations() {
        FromResultDao fromResultDao = daoSession.getFromResultDao();
        ToResultDao toResultDao = daoSession.getToResultDao();

        // Returns the newest entries first, since autoincrement ids grow with each insert; rows
        // with star colour -1 are filtered out in SQL.
        List<FromResult> fromResults = fromResultDao.queryBuilder()
                .orderDesc(FromResultDao.Properties.Id)
                .where(FromResultDao.Properties.StarColor.notEq(-1))
                .list();

        for(int i=0; i!= fromResults.size(); i++)
        {
            FromResult fromResult = fromResults.get(i);
            if(!(fromResult.getStarColor().compareTo(-1) == 0))
            {
                // Clearing before reloading keeps a FromResult that already holds translations
                // from ending up with them twice.
                fromResult.getToResultList().clear();
                fromResult.setFontSize(applicationPreferenceHelper.getFontSize());
                // Translations are appended in ascending id order, which is the order
                // insertTranslation inserted them.
                List<ToResult> toResults = toResultDao.queryBuilder().orderAsc(ToResultDao.Properties.Id).where(ToResultDao.Properties.FromId.eq(fromResult.getId())).list();
                for(int z = 0; z != toResults.size(); z++)
                {
                    fromResult.addToResult(toResults.get(z));
                }
            }
        }
        return fromResults;
    }

    public FromResult getFromResultById(long fromId)
    {
        return daoSession.getFromResultDao().queryBuilder().where(FromResultDao.Properties.Id.eq(fromId)).unique();
    }

    public void insertTranslation(FromResult fromResult) {
        // Every new entry starts with the default colour and list position 0, overwriting whatever
        // the caller set.
        fromResult.setStarColor(0xff9e9e9e);
        fromResult.setListPosition(0L);
        fromResult.setFontSize(applicationPreferenceHelper.getFontSize());
        // This must run before the loop, because the insert writes the generated id into
        // fromResult and each translation then copies it as its fromId.
        daoSession.getFromResultDao().insert(fromResult);
        ToResultDao toResultDao = daoSession.getToResultDao();

        List<ToResult> toResults = fromResult.getToResultList();
        for(int i = 0; i != toResults.size(); i++){
            ToResult toResult = toResults.get(i);
            toResult.setFromId(fromResult.getId());
            toResultDao.insert(toResult);
            Timber.d("insert to: " +toResult.getId()+ " text: "+ toResult.getText());
        }
    }

    public void deleteTranslationResults(FromResult fromResult)
    {
        // Deletes the translation rows held in the entity's list first, then the source row
        // itself.
        List<ToResult> toResults = fromResult.getToResultList();
        for(int i = 0; i != toResults.size(); i++) {
            ToResult toResult = toResults.get(i);
            daoSession.getToResultDao().delete(toResult);
        }

        daoSession.getFromResultDao().delete(fromResult);
    }

    public void updateFromResult(FromResult fromResult)
    {
        Timber.d("update from: %d, listPosition: %d, lang: %s, text: %s",fromResult.getId(), fromResult.getListPosition(), fromResult.getLanguageCode(), fromResult.getText());
        daoSession.getFromResultDao().update(fromResult);
    }

    public void clear() {
        // Removes all rows from both tables, including the -1 rows that the reads skip.
        daoSession.getFromResultDao().deleteAll();
        daoSession.getToResultDao().deleteAll();
    }

    public void clearFavourites()
    {
        FromResultDao fromResultDao = daoSession.getFromResultDao();
        List<FromResult> fromResults = getAllTranslations();
        for(FromResult fromResult : fromResults)
        {
            // Resets each non-default colour to the default one row at a time; rows already at the
            // default are not written.
            if(!(fromResult.getStarColor() == 0xff9e9e9e))
            {
                fromResult.setStarColor(0xff9e9e9e);
                fromResultDao.update(fromResult);
            }
        }
    }

    /**
     * Counts favourites per colour into the given options and returns only the options with at
     * least one. For example, options red, blue and default with entries red, red and default give
     * red 2, blue 0 and default 0, so only red is returned.
     */
    public List<HistoryFilterOption> getHistoryColorCounts(List<HistoryFilterOption> filterOptions)
    {
        for(int i = 0; i != filterOptions.size(); i++)
        {
            HistoryFilterOption hfo = filterOptions.get(i);
            // Totals are reset first because the same option objects are mutated and may still
            // carry counts from a previous call.
            hfo.setTotalHistory(0);
        }
        List<FromResult> fromResults = getAllTranslations();
        for(int i = 0; i != fromResults.size(); i++)
        {
            FromResult fromResult = fromResults.get(i);
            for(int z = 0; z != filterOptions.size(); z++ )
            {
                HistoryFilterOption hfo = filterOptions.get(z);
                if(hfo.getColor() == fromResult.getStarColor())
                {
                    // Options for -1 or the default colour are never incremented, so the filter
                    // below always drops them.
                    if(!(fromResult.getStarColor() == -1 || fromResult.getStarColor() == 0xff9e9e9e))
                        hfo.setTotalHistory(hfo.getTotalHistory() + 1);
                }
            }
        }
        List<HistoryFilterOption> filterOptionsList = new ArrayList<>();
        for(HistoryFilterOption hfo: filterOptions) //remove no history and no favourites opts
        {
            if(hfo.getTotalHistory() > 0 && !(hfo.color == -1 || hfo.color == 0xff9e9e9e))
                filterOptionsList.add(hfo);
        }
        return filterOptionsList;
    }

    /**
     * Counts entries whose colour is not the default; -1 entries are already left out by
     * getAllTranslations.
     */
    public int getAllFavouritesCount()
    {
        int count = 0;
        List<FromResult> fromResults = getAllTranslations();
        for(FromResult fromResult : fromResults)
        {
            if(!(fromResult.getStarColor() == 0xff9e9e9e))
                count++;
        }
        return count;
    }

    public List<FromResult> getTranslationsByColors(List<Integer> colors)
    {
        // An empty list, or -2 as the first element, means no filter, and every entry is returned.
        if(colors.size() == 0 || colors.get(0) == -2)
            return getAllTranslations();

        List<FromResult> fromResults = new ArrayList<>();
        List<FromResult> dbFromResults = getAllTranslations();
        // Results are grouped in the order of colors, newest first within each colour, and a
        // colour listed twice adds its entries twice. For colors [A, B] and entries with ids 3:A,
        // 2:B and 1:A, the result is 3, 1, 2.
        for(int i = 0; i != colors.size(); i++)
        {
            Integer selectedColor = colors.get(i);
            for(int z = 0; z != dbFromResults.size(); z++)
            {
                FromResult fromResult = dbFromResults.get(z);
                if(fromResult.getStarColor().equals(selectedColor))
                    fromResults.add(fromResult);
            }
        }
        return fromResults;
    }

    /**
     * This is a case-insensitive substring match against the source text and only the translation
     * with order 0. An empty keyword matches every entry, because contains("") is always true.
     */
    public List<FromResult> getTranslationByKeyword(String keywords)
    {
        String lowerCaseKeywords = keywords.toLowerCase();
        List<FromResult> fromResults = getAllTranslations();
        List<FromResult> filteredfromResults = new ArrayList<>();
        for(int i = 0; i != fromResults.size(); i++)
        {
            FromResult fromResult = fromResults.get(i);
            ToResult toResult = fromResult.getTranslationResultByOrder(0);
            String fromText = fromResult.getText().toLowerCase();
            String toText = toResult.getText().toLowerCase();
            if(fromText.contains(lowerCaseKeywords) || toText.contains(lowerCaseKeywords))
                filteredfromResults.add(fromResult);
        }
        Timber.d(lowerCaseKeywords +": "+ filteredfromResults.size());
        return filteredfromResults;
    }
}
