/*
 * Fills the content provider with default news categories and sources on first launch, then opens
 * the main screen. doInBackground runs seedSources on a worker thread. That method has two blocks,
 * each gated by its own first-run flag in NewsPrefs and each clearing that flag, so each block
 * inserts at most once per install. The row builders turn a name, address and image key into
 * ContentValues tagged with a fixed category number. onPostExecute then runs on the main thread,
 * starts MainActivity and finishes the context, which therefore has to be an Activity.
 */
package com.sybelix.seeding;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.diarioscolombia.R;
import com.sybelix.activities.MainActivity;
import com.sybelix.database.SourceContract;
import com.sybelix.prefs.NewsPrefs;

import java.util.Vector;

/**
 * The String result type is only passed through, since doInBackground always returns null and no
 * progress is published.
 */
public class SourceSeeder extends AsyncTask<Void, Void, String> {

    /**
     * Used on the worker thread for string resources and the content resolver, and on the main
     * thread to start the next screen and be finished. onPostExecute casts it to Activity, so any
     * other kind of context throws ClassCastException there.
     */
    private final Context context;

    public SourceSeeder(Context context) {
        this.context = context;
    }


    /**
     * Both blocks follow the same steps: collect ContentValues in a vector, copy it into an array
     * and hand it to one bulkInsert call. When neither flag is set, the method returns without
     * touching the provider.
     */
    private void seedSources() {

        // Declared outside the first block but filled and inserted only inside it.
        Vector<ContentValues> newsValues = new Vector<>();

        // True on a fresh install because the stored default is true. Once it is cleared, later
        // runs skip both the category insert and the source insert in this block.
        if (NewsPrefs.isNewFirstInstallation(context)) {
            Vector<ContentValues> categoryValues = new Vector<>();

            // Categories are added in the order general, sports, magazines, international, the
            // same order as the category numbers 1 to 4 that the source builders below write.
            categoryValues.add(buildNameValues(context.getString(R.string.cat_general)));
            categoryValues.add(buildNameValues(context.getString(R.string.cat_sports)));
            categoryValues.add(buildNameValues(context.getString(R.string.cat_magazines)));
            categoryValues.add(buildNameValues(context.getString(R.string.cat_international)));

            // bulkInsert takes an array, so the vector is copied into one sized to its contents,
            // here four entries.
            ContentValues[] catValuesArray = new ContentValues[categoryValues.size()];
            categoryValues.toArray(catValuesArray);
            
            // Categories go to their own table in a separate call, before any source row is
            // written.
            context.getContentResolver().bulkInsert(
                    SourceContract.CategoryTable.CONTENT_URI,
                    catValuesArray);


            // Newspaper rows come first, 28 of them, each built by buildNewspaperValues and so
            // tagged category 1.
            newsValues.add(buildNewspaperValues(
                    "El Espectador",
                    "https://www.elespectador.com",
                    "espectador"));

            newsValues.add(buildNewspaperValues(
                    "El Tiempo",
                    "https://www.eltiempo.com/", "eltiempo"));

            newsValues.add(buildNewspaperValues(
                    "El Colombiano",
                    "https://www.elcolombiano.com/", "elcolombiano"));

            // Accented names use Unicode escapes, so the stored text does not depend on how the
            // source file is encoded.
            newsValues.add(buildNewspaperValues(
                    "El Pa\u00eds",
                    "https://www.elpais.com.co/", "elpais"));

            newsValues.add(buildNewspaperValues(
                    "Pulzo",
                    "https://www.pulzo.com/", "pulzo"));

            newsValues.add(buildNewspaperValues(
                    "Publimetro",
                    "https://www.publimetro.co", "publimetro"));

            newsValues.add(buildNewspaperValues(
                    "El Universal",
                    "https://www.eluniversal.com.co/", "eluniversal"));

            newsValues.add(buildNewspaperValues(
                    "La Nota Econ\u00f3mica",
                    "https://lanotaeconomica.com.co/", "lanotaeconomica"));

            newsValues.add(buildNewspaperValues(
                    "El Mundo",
                    "https://www.elmundo.com/", "elmundo2"));

            newsValues.add(buildNewspaperValues(
                    "El Nuevo Siglo",
                    "https://elnuevosiglo.com.co/", "elnuevosiglo"));

            // Each row is fully described by its three arguments, and the category is fixed by
            // which builder is called rather than passed in.
            newsValues.add(buildNewspaperValues(
                    "Dinero",
                    "https://www.semana.com/", "dinero"));

            newsValues.add(buildNewspaperValues(
                    "Diario la Econom\u00eda",
                    "https://diariolaeconomia.com/", "diariolaeconomia"));

            newsValues.add(buildNewspaperValues(
                    "Portafolio",
                    "https://www.portafolio.co/", "portafolio"));

            newsValues.add(buildNewspaperValues(
                    "La Rep\u00fablica",
                    "https://www.larepublica.co/", "larepublica"));

            newsValues.add(buildNewspaperValues(
                    "La Nacion",
                    "https://www.lanacion.com.co/", "lanacion"));

            newsValues.add(buildNewspaperValues(
                    "La Opini\u00f3n",
                    "https://www.laopinion.com.co", "laopinion"));

            // Addresses mix http and https and are stored exactly as written.
            newsValues.add(buildNewspaperValues(
                    "ADN",
                    "http://www.diarioadn.co/", "diarioadn"));

            newsValues.add(buildNewspaperValues(
                    "Diario de Paz",
                    "https://diariodepaz.com/", "diariodepaz"));

            newsValues.add(buildNewspaperValues(
                    "Las 2 Orillas",
                    "https://www.las2orillas.co/", "las2orillas"));

            newsValues.add(buildNewspaperValues(
                    "Semana",
                    "http://www.semana.com/", "semana"));

            newsValues.add(buildNewspaperValues(
                    "El Heraldo",
                    "https://www.elheraldo.co/", "elheraldo"));

            newsValues.add(buildNewspaperValues(
                    "Ecos del Comeima",
                    "https://www.ecosdelcombeima.com/", "ecosdelcombeima"));

            newsValues.add(buildNewspaperValues(
                    "Cronica del Quindio",
                    "http://www.cronicadelquindio.com/", "cronicadelquindio"));

            newsValues.add(buildNewspaperValues(
                    "Diario del Huila",
                    "https://www.diariodelhuila.com/", "diariodelhuila"));

            newsValues.add(buildNewspaperValues(
                    "Diario del Sur",
                    "http://diariodelsur.com.co/", "diariodelsur"));

            newsValues.add(buildNewspaperValues(
                    "La Patria",
                    "http://www.lapatria.com/", "lapatria"));

            newsValues.add(buildNewspaperValues(
                    "Vanguardia",
                    "http://www.vanguardia.com/", "vanguardia"));

            // This image key is used again by an international row further down, so image keys are
            // not unique across rows.
            newsValues.add(buildNewspaperValues(
                    "El Mundo",
                    "http://www.elmundo.es/internacional/colombia.html", "elmundo"));



            // Eight sports rows follow, each tagged category 2 by buildSportsValues.
            newsValues.add(buildSportsValues(
                    "Futbolete",
                    "https://futbolete.com/", "futbolete"));

            newsValues.add(buildSportsValues(
                    "F\u00fatbol Red",
                    "http://www.futbolred.com/", "futbolred"));

            newsValues.add(buildSportsValues(
                    "Caracol tv",
                    "https://gol.caracoltv.com/", "caracoltv"));

            newsValues.add(buildSportsValues(
                    "ESPN",
                    "http://www.espn.com.co/", "espn"));

            newsValues.add(buildSportsValues(
                    "Fox Sports",
                    "https://www.foxsports.com.co/", "foxsports"));

            newsValues.add(buildSportsValues(
                    "TyC Sports",
                    "http://www.tycsports.com/", "tyc"));

            newsValues.add(buildSportsValues(
                    "Marca",
                    "http://www.marca.com/", "marca"));

            newsValues.add(buildSportsValues(
                    "Mundo Deportivo",
                    "http://www.mundodeportivo.com/", "mundodeportivo"));


            // Eighteen magazine rows follow, each tagged category 3 by buildMagazineValues.
            newsValues.add(buildMagazineValues("Canal RCN",
                    "http://www.canalrcn.com/", "canalrcn"));

            newsValues.add(buildMagazineValues(
                    "Cromos",
                    "https://cromos.elespectador.com/", "cromos"));

            newsValues.add(buildMagazineValues(
                    "TV y Novelas",
                    "http://www.tvynovelas.com/co/", "tvynovelas"));

            newsValues.add(buildMagazineValues("JetSet",
                    "http://www.jetset.com.co/", "jetset"));

            newsValues.add(buildMagazineValues("Caras",
                    "http://caras.com.co/", "caras"));

            newsValues.add(buildMagazineValues("Es la Moda",
                    "http://eslamoda.com/", "eslamoda"));

            newsValues.add(buildMagazineValues("Fucsia",
                    "https://www.fucsia.co/", "fucsia"));

            newsValues.add(buildMagazineValues(
                    "E Online",
                    "http://www.eonline.com/", "eonline"));

            newsValues.add(buildMagazineValues(
                    "Vogue",
                    "http://www.vogue.com/magazine/", "vogue"));

            newsValues.add(buildMagazineValues(
                    "Rolling Stone",
                    "http://www.rollingstone.com/", "rolling"));

            newsValues.add(buildMagazineValues(
                    "People",
                    "http://www.people.com/", "people"));

            newsValues.add(buildMagazineValues(
                    "Glamour",
                    "http://www.glamour.es/", "glamour"));

            newsValues.add(buildMagazineValues(
                    "Anfibia",
                    "http://www.revistaanfibia.com/", "anfibia"));

            newsValues.add(buildMagazineValues(
                    "Red Users",
                    "http://www.redusers.com/", "redusers"));

            newsValues.add(buildMagazineValues(
                    "PC World",
                    "http://www.pcworldenespanol.com/", "pcworld"));

            newsValues.add(buildMagazineValues(
                    "Mega Autos",
                    "http://www.megautos.com/", "mega"));

            newsValues.add(buildMagazineValues(
                    "NCYT",
                    "http://noticiasdelaciencia.com/", "ncyt"));

            newsValues.add(buildMagazineValues(
                    "Emol",
                    "http://www.emol.com/tecnologia/", "emol"));



            // Twenty-one international rows close the list, each tagged category 4. That brings
            // this block to 28 + 8 + 18 + 21 = 75 source rows.
            newsValues.add(buildInternationalValues("NY Times",
                    "https://mobile.nytimes.com/", "ny"));

            newsValues.add(buildInternationalValues(
                    "Bloomberg",
                    "https://www.bloomberg.com/", "bloom"));

            newsValues.add(buildInternationalValues(
                    "MarketWatch",
                    "http://www.marketwatch.com/", "market"));

            newsValues.add(buildInternationalValues("The Economist",
                    "http://www.economist.com/", "theeco"));

            newsValues.add(buildInternationalValues("The Washington Post",
                    "https://www.washingtonpost.com/", "wash"));

            newsValues.add(buildInternationalValues(
                    "The Boston Globe",
                    "http://www.bostonglobe.com/", "boston"));

            newsValues.add(buildInternationalValues(
                    "The Wall Street Journal",
                    "http://www.wsj.com/", "wall"));

            newsValues.add(buildInternationalValues(
                    "Financial Times",
                    "http://www.ft.com/", "financial"));

            newsValues.add(buildInternationalValues(
                    "The New Yorker",
                    "http://www.newyorker.com/", "yorker"));

            newsValues.add(buildInternationalValues(
                    "The Times",
                    "http://www.thetimes.co.uk/", "times"));

            newsValues.add(buildInternationalValues(
                    "BBC",
                    "http://www.bbc.com/", "bbc"));

            newsValues.add(buildInternationalValues(
                    "The Telegraph",
                    "http://www.telegraph.co.uk/", "telegraph"));

            newsValues.add(buildInternationalValues(
                    "The Guardian",
                    "http://www.theguardian.com/", "guardian"));

            newsValues.add(buildInternationalValues(
                    "Time",
                    "http://time.com/", "time"));

            newsValues.add(buildInternationalValues(
                    "El Mundo",
                    "http://www.elmundo.es/", "elmundo"));

            newsValues.add(buildInternationalValues(
                    "Welt",
                    "http://www.welt.de/", "welt"));

            newsValues.add(buildInternationalValues(
                    "Business Insider",
                    "http://www.businessinsider.com/", "insider"));

            newsValues.add(buildInternationalValues(
                    "The Daily Mail",
                    "http://www.dailymail.co.uk/", "dailymail"));

            newsValues.add(buildInternationalValues(
                    "USA Today",
                    "http://www.usatoday.com/", "usatoday"));

            newsValues.add(buildInternationalValues(
                    "El pa\u00eds",
                    "http://elpais.com/", "elpais"));

            newsValues.add(buildInternationalValues(
                    "The Miami Herald",
                    "http://www.miamiherald.com/", "miami"));

            // Cleared after the categories are inserted but before the sources are written. From
            // here on isNewFirstInstallation returns false.
            NewsPrefs.clearNewFirstInstallation(context);

            ContentValues[] cvArray = new ContentValues[newsValues.size()];
            newsValues.toArray(cvArray);

            // All 75 source rows go to the source table in a single call.
            context.getContentResolver().bulkInsert(SourceContract.SourceTable.CONTENT_URI,
                    cvArray);
        }

        // Checked independently of the first block. On a fresh install both flags default to true,
        // so both blocks run and the source table receives 75 + 12 rows. On an install that
        // cleared the first flag earlier but never this one, only these 12 rows are added.
        if (NewsPrefs.isNewFirstInstallation43(context)) {
            // Cleared before the inserts, like the first flag, so this block also runs at most
            // once.
            NewsPrefs.clearNewFirstInstallation43(context);


            Vector<ContentValues> valuesToInsert = new Vector<>();

            valuesToInsert.add(buildNewspaperValues(
                    "Occidente",
                    "https://occidente.co/", "occidente"));

            valuesToInsert.add(buildNewspaperValues(
                    "El Pillon",
                    "https://elpilon.com.co/", "elpilon"));

            valuesToInsert.add(buildNewspaperValues(
                    "Diario del Cesar",
                    "https://www.diariodelcesar.com/", "diariodelcesar"));

            valuesToInsert.add(buildNewspaperValues(
                    "El Meridiano",
                    "https://elmeridiano.co/", "elmeridiano"));

            valuesToInsert.add(buildNewspaperValues(
                    "El Manduco",
                    "https://elmanduco.com.co/", "elmanduco"));

            valuesToInsert.add(buildNewspaperValues(
                    "Diario del norte",
                    "https://www.diariodelnorte.net/", "diariodelnorte"));

            valuesToInsert.add(buildNewspaperValues(
                    "Periodico laguajira",
                    "https://www.periodicolaguajira.com/", "periodicolaguajira"));

            valuesToInsert.add(buildNewspaperValues(
                    "Hoy diario del magdalena",
                    "https://www.hoydiariodelmagdalena.com.co/", "hoydiariodelmagdalena"));

            valuesToInsert.add(buildNewspaperValues(
                    "El Informador",
                    "https://www.elinformador.com.co/", "elinformador"));

            valuesToInsert.add(buildNewspaperValues(
                    "El diario",
                    "https://www.eldiario.com.co/", "eldiario"));

            valuesToInsert.add(buildNewspaperValues(
                    "El nuevo dia",
                    "http://www.elnuevodia.com.co/", "elnuevodia"));

            valuesToInsert.add(buildNewspaperValues(
                    "Q hubo Cali",
                    "https://www.qhubocali.com/", "qhubocali"));

            // Same vector-to-array copy as above, sized to the 12 rows.
            ContentValues[] newSourcesContentValues = new ContentValues[valuesToInsert.size()];
            valuesToInsert.toArray(newSourcesContentValues);

            // This block writes only to the source table and adds no categories; all 12 rows carry
            // category 1 from buildNewspaperValues.
            context.getContentResolver().bulkInsert(
                    SourceContract.SourceTable.CONTENT_URI,
                    newSourcesContentValues);
        }
    }

    /**
     * Builds a category row holding only the name column.
     */
    private ContentValues buildNameValues(String name){
        ContentValues values = new ContentValues();
        values.put("name", name);
        return values;
    }

    /**
     * Each of the four source builders writes the same five columns: the name, favorite set to 0,
     * the url, the image key and a fixed category number. Because favorite is always 0, every
     * seeded source starts unmarked. The builders differ only in that number, which is 4 here.
     */
    private ContentValues buildInternationalValues(String name, String url, String image) {
        ContentValues values = new ContentValues();

        values.put("name", name);
        values.put("favorite", 0);
        values.put("url", url);
        values.put("image", image);
        values.put("categories", 4);

        return values;
    }

    /**
     * Same columns as the other builders, with category 3.
     */
    private ContentValues buildMagazineValues(String name, String url, String image) {
        ContentValues values = new ContentValues();

        values.put("name", name);
        values.put("favorite", 0);
        values.put("url", url);
        values.put("image", image);
        values.put("categories", 3);

        return values;
    }

    /**
     * Same columns with category 1, and the only builder used by both seeding blocks.
     */
    private ContentValues buildNewspaperValues(String name, String url, String image) {
        ContentValues values = new ContentValues();

        values.put("name", name);
        values.put("favorite", 0);
        values.put("url", url);
        values.put("image", image);
        values.put("categories", 1);

        return values;
    }

    /**
     * Same columns with category 2.
     */
    private ContentValues buildSportsValues(String name, String url, String image) {
        ContentValues values = new ContentValues();

        values.put("name", name);
        values.put("favorite", 0);
        values.put("url", url);
        values.put("image", image);
        values.put("categories", 2);

        return values;
    }

    @Override
    protected String doInBackground(Void... params) {
        seedSources();
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Launched from the same activity that started this task, which is then finished so it
        // does not remain behind the new screen.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
