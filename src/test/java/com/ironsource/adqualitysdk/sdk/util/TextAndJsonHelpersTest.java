/*
 * Checks the regex helpers in PatternUtils and the JSON copy, merge, conversion and trimming
 * helpers in JsonUtils against hand-built inputs. The tests pin down how grouped and ungrouped
 * patterns return results, what null or non-matching input gives, and which keys survive filtering
 * and trimming. Every input is built inline, including real gzip bytes made with java.util.zip.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PatternUtils and JsonUtils helpers that need no hidden string. */
@RunWith(RobolectricTestRunner.class)
public class TextAndJsonHelpersTest {

    @Test
    public void patternMatchesUseGroupsWhenThePatternHasThem() {
        // A pattern with no groups returns each whole match, in order.
        assertEquals(Arrays.asList("1", "22"), PatternUtils.findMatches("a1b22", "\\d+"));
        // A pattern with groups returns each group of each match and omits the whole match. Two
        // matches with two groups each give four items.
        assertEquals(Arrays.asList("k", "v", "x", "y"), PatternUtils.findMatches("k=v;x=y", "(\\w)=(\\w)"));
        // Only the first match is used, and its group is returned, so "22" is returned rather than
        // "3".
        assertEquals("22", PatternUtils.findFirstMatch("ab22c3", "(\\d\\d)", false));
        // When nothing matches, the result is null rather than an empty string.
        assertNull(PatternUtils.findFirstMatch("abc", "\\d", false));
        // The results follow pattern order, with every match of each pattern in turn. "z" adds
        // nothing, "\\d" adds "1" and "2", and "[a-z]" adds "a".
        JSONArray patterns = new JSONArray(Arrays.asList("z", "\\d", "[a-z]"));
        assertEquals(Arrays.asList("1", "2", "a"), PatternUtils.findAllInArray("1a2", patterns));
        // The first pattern that matches wins. "z" fails, so "\\d" gives its first match, "1".
        assertEquals("1", PatternUtils.findFirstInArray("1a2", patterns, false));
        // If no pattern in the array matches, the result is null.
        assertNull(PatternUtils.findFirstInArray("?", patterns, false));
    }

    @Test
    public void suffixAndLengthChecks() {
        // The suffix's length is cut whether or not the input ends with it.
        assertEquals("file", PatternUtils.removeSuffix("file.txt", ".txt"));
        // Three characters are cut from a four-character input that does not end with the suffix,
        // so 4 - 3 leaves "f".
        assertEquals("f", PatternUtils.removeSuffix("file", "e.x"));
        // The bound is inclusive, so three characters pass a limit of 3 and four fail. An empty
        // string fails as well.
        assertTrue(PatternUtils.isWithinLength("abc", 3));
        assertFalse(PatternUtils.isWithinLength("abcd", 3));
        assertFalse(PatternUtils.isWithinLength("", 3));
        // An empty string is not accepted as a version string.
        assertFalse(PatternUtils.isVersionString(""));
    }

    @Test
    public void gzipDetection() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write(new byte[] {1, 2, 3});
        // close must come before toByteArray, because closing the stream writes the gzip trailer.
        // Without it the bytes are incomplete.
        gzip.close();
        assertTrue(PatternUtils.isGzipBase64(Base64.getEncoder().encodeToString(bytes.toByteArray())));
        // The same three bytes without gzip framing are not detected as gzip.
        assertFalse(PatternUtils.isGzipBase64(Base64.getEncoder().encodeToString(new byte[] {1, 2, 3})));
        // Decompressing data that is not gzip gives null rather than an exception, and so does
        // null input.
        assertNull(PatternUtils.decompressBase64(Base64.getEncoder().encodeToString(new byte[] {1, 2, 3})));
        assertNull(PatternUtils.decompressBase64(null));
    }

    @Test
    public void jsonCopiesAndMergesDropTheIgnoredKeyOnlyWhenAsked() throws Exception {
        // The source holds one ordinary key and the key named by Keys.IGNORED_KEY, so every later
        // step shows whether filtering happened.
        JSONObject source = new JSONObject().put("a", 1).put(Keys.IGNORED_KEY, true);
        // A plain copy keeps every key.
        assertTrue(JsonUtils.copyJson(source).has(Keys.IGNORED_KEY));
        // The true flag drops only the ignored key. Ordinary values such as a are still copied.
        JSONObject filtered = JsonUtils.copyJsonFiltered(source, true);
        assertFalse(filtered.has(Keys.IGNORED_KEY));
        assertEquals(1, filtered.get("a"));
        // Copying null gives an empty object rather than null.
        assertEquals(0, JsonUtils.copyJson(null).length());

        // Here into already holds a and b, so the merge shows both overwriting and preserving.
        JSONObject into = new JSONObject().put("a", 0).put("b", 2);
        JsonUtils.mergeJson(into, source);
        // The merge replaces a (0 becomes 1), keeps b, and adds the ignored key, because mergeJson
        // applies no filter.
        assertEquals("{\"a\":1,\"b\":2,\"IGNORED_KEY\":true}", into.toString());
        JSONObject filteredInto = new JSONObject();
        JsonUtils.putAllJson(filteredInto, source, true);
        assertFalse(filteredInto.has(Keys.IGNORED_KEY));
        // A null target is accepted without an exception.
        JsonUtils.putAllJson(null, source, true);
    }

    @Test
    public void jsonListsAndMaps() throws Exception {
        JSONArray array = new JSONArray().put("x").put(JSONObject.NULL).put(3);
        // JSONObject.NULL entries are kept as they are rather than turned into Java null.
        assertEquals(Arrays.<Object>asList("x", JSONObject.NULL, 3), JsonUtils.toList(array));
        // A null array gives a null list, not an empty one.
        assertNull(JsonUtils.toStringList(null));
        List<String> fallback = Collections.singletonList("d");
        // When the key is absent, the fallback list itself is returned.
        assertEquals(fallback, JsonUtils.optStringList(new JSONObject(), "k", fallback));
        assertEquals(Arrays.asList("x"), JsonUtils.optStringList(new JSONObject().put("k", new JSONArray().put("x")), "k", fallback));
        // A reader's null result is dropped.
        assertEquals(Arrays.asList("x"), JsonUtils.collectList(array, new JsonUtils.ItemReader<String>() {
            @Override
            public String extract(JSONArray jsonArray, int position) {
                // The reader returns null for anything that is not a string, so of "x", NULL and 3
                // only "x" remains.
                return jsonArray.opt(position) instanceof String ? (String) jsonArray.opt(position) : null;
            }
        }));
        JSONObject object = new JSONObject().put("a", "1").put("b", 2);
        assertEquals("1", JsonUtils.toStringMap(object).get("a"));
        // Values that are not strings are turned into text, so the number 2 becomes "2".
        assertEquals("2", JsonUtils.toStringMap(object).get("b"));
        assertNull(JsonUtils.toStringMap(null));
    }

    @Test
    public void trimmingRemovesEmptyStringsExceptSkippedKeys() throws Exception {
        // The object mixes a string exactly at the limit, an empty string, an empty string under a
        // skipped key, a number, a nested object and a nested array.
        JSONObject json = new JSONObject().put("short", "abc").put("empty", "").put("keep", "").put("n", 5)
                .put("inner", new JSONObject().put("e", "").put("s", "x"))
                .put("list", new JSONArray().put("").put("y"));
        // The results show the rules. "abc" is exactly 3 long and stays. The empty "empty" is
        // removed, while "keep" stays because it is skipped. The number is untouched. The nested
        // object loses its empty value. The array keeps its empty string.
        JsonUtils.trimValuesExcept(json, 3, Collections.singletonList("keep"));
        assertEquals("abc", json.get("short"));
        assertFalse(json.has("empty"));
        assertEquals("", json.get("keep"));
        assertEquals(5, json.get("n"));
        assertEquals("{\"s\":\"x\"}", json.get("inner").toString());
        assertEquals("[\"\",\"y\"]", json.get("list").toString());
    }
}
