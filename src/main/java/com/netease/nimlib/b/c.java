/*
 * Loads a JSON word list from a file into static state and checks text against it. Each entry of
 * the file's thesaurus array is built into a d that is handed three shared lists, then one b is
 * made per distinct mask 1, 2 or 3. A latch opened at the start of a load lets a check wait
 * briefly for it; a check returns the first non-null result of the b objects, or code 0 with the
 * unchanged content.
 */
package com.netease.nimlib.b;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c {

    private static CountDownLatch c;
    private static List<b> a = new ArrayList<>();
    /**
     * Set true by the first completed load and never reset, so checks during a later reload don't
     * wait.
     */
    private static boolean d = false;
    private static long b;

    public static void a(File file) {
        c = new CountDownLatch(1);
        a.clear();
        b = System.currentTimeMillis();
        // Lines are joined with no separator; after a read error whatever was read is still
        // parsed, and an empty result returns without releasing the latch.
        StringBuffer sBuffer = new StringBuffer();
        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sBuffer.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = sBuffer.toString();
        if (TextUtils.isEmpty(json)) return;
        a(json);
    }

    private static void a(String json) {
        try {
            JSONObject thesaurusJson = new JSONObject(json);
            JSONArray thesaurusArray = thesaurusJson.optJSONArray("thesaurus");
            if (thesaurusArray == null) {
                return;
            }
            ArrayList<d.a_2> phoneThesaurus = new ArrayList<>();
            ArrayList<d.a_2> qqThesaurus = new ArrayList<>();
            ArrayList<d.a_2> keyThesaurus = new ArrayList<>();
            List<Integer> masks = new ArrayList<>();
            for (int i = 0; i < thesaurusArray.length(); i++) {
                JSONObject thesaurusItem = thesaurusArray.getJSONObject(i);
                if (thesaurusItem == null) {
                    continue;
                }
                d thesaurus = new d(
                        thesaurusItem, phoneThesaurus, qqThesaurus, keyThesaurus
                );
                // Masks are kept once each in first-seen order, e.g. entries with masks 1, 3, 1
                // give [1, 3] and so two b objects; masks other than 1, 2 or 3 get none.
                if (!masks.contains(thesaurus.a())) {
                    masks.add(thesaurus.a());
                }
            }
            for (Integer mask : masks) {
                if (mask == 1) {
                    a.add(new b(mask, phoneThesaurus));
                } else if (mask == 2) {
                    a.add(new b(mask, qqThesaurus));
                } else if (mask == 3) {
                    a.add(new b(mask, keyThesaurus));
                }
            }
            // Released only after every b is built; a JSONException skips this, leaving checks to
            // wait the full 100 ms while the flag d is false.
            c.countDown();
            d = true;
            com.netease.nimlib.j.b.b.a_2.C("load thesaurus cost time = " + (System.currentTimeMillis() - b));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static LocalAntiSpamResult a(String content, String type) {
        // Give a load still in progress a short time to finish
        if (!d && c != null) {
            try {
                c.await(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The first b to return non-null wins, so order follows the mask order of the load.
        for (b thesaurus : a) {
            LocalAntiSpamResult localAntiSpamResult = thesaurus.a(content, type);
            if (localAntiSpamResult != null) return localAntiSpamResult;
        }
        return new LocalAntiSpamResult(0, content);
    }

}
