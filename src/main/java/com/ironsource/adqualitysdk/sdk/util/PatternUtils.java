package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

public final class PatternUtils {
    private static int sLastValue;
    private static int sSeed = 1;
    private static char[] sCharTable = {};

    /**
     * Compares two version strings numerically, segment by segment.
     *
     * <p>Both strings are cleaned and split into segments, and each pair of segments
     * is compared as integers. If all shared segments are equal, the version with
     * more segments is considered greater.</p>
     *
     * @param version1 The first version string.
     * @param version2 The second version string.
     * @return 1 if version1 is greater, -1 if version2 is greater, 0 if equal.
     */
    public static int compareVersions(String version1, String version2) {
        int start = sSeed + 93;
        sLastValue = start % 128;
        String[] v1 = version1.replaceAll(decodeString("", new int[]{}, true).intern(), "")
                .split(decodeString("", new int[]{}, false).intern());
        String[] v2 = version2.replaceAll(decodeString("", new int[]{}, true).intern(), "")
                .split(decodeString("", new int[]{}, false).intern());

        int i = 0;
        while (i < v1.length) {
            int step = sSeed + 11;
            sLastValue = step % 128;
            if (i >= v2.length) {
                break;
            }
            sSeed = (sLastValue + 35) % 128;
            if (!v1[i].equals(v2[i])) {
                int check = sLastValue + 11;
                sSeed = check % 128;
                int result = Integer.signum(Integer.valueOf(v1[i]).compareTo(Integer.valueOf(v2[i])));
                if (check % 2 == 0) {
                    // always throws NullPointerException
                    int length = ((Object[]) null).length;
                }
                return result;
            }
            i++;
        }
        return Integer.signum(v1.length - v2.length);
    }

    /**
     * Returns the strings in the input that match the given regex.
     *
     * <p>If the regex contains capture groups, the contents of the groups are returned.
     * If no group is defined, the entire match is used.</p>
     *
     * @param input The input string to search within.
     * @param regex The regular expression to match against the input.
     * @return A list of match strings found using the regular expression.
     * @throws java.util.regex.PatternSyntaxException if the regex is malformed.
     */
    public static List<String> findMatches(String input, String regex) {
        int step = sSeed + 31;
        sLastValue = step % 128;
        return step % 2 != 0 ? collectMatches(input, regex, true) : collectMatches(input, regex, false);
    }

    /**
     * Collects regex matches from a list of patterns.
     *
     * <p>This method iterates through the patterns in the provided array
     * and collects the matches it finds in the input string.</p>
     *
     * @param input    The string to search within.
     * @param patterns A {@link JSONArray} of regex patterns.
     * @return A list of the found match strings from the patterns.
     */
    public static List<String> findAllInArray(String input, JSONArray patterns) {
        List<String> matches = new ArrayList<>();
        int i = 0;
        while (i < patterns.length()) {
            int step = sSeed + 119;
            sLastValue = step % 128;
            if (step % 2 != 0) {
                matches.addAll(collectMatches(input, patterns.optString(i), true));
                i += 105;
            } else {
                matches.addAll(collectMatches(input, patterns.optString(i), false));
                i++;
            }
        }
        int step = sSeed + 49;
        sLastValue = step % 128;
        if (step % 2 != 0) {
            // always throws NullPointerException
            ((PatternUtils) null).hashCode();
        }
        return matches;
    }

    /**
     * Tries to match the input string against a list of patterns, and returns the first successful match.
     *
     * <p>Patterns are tested in order. If {@code autoAddDelimiters} is set, each pattern
     * is wrapped with delimiters before matching.</p>
     *
     * @param input             The string to search within.
     * @param patterns          A {@link JSONArray} of regex patterns as strings.
     * @param autoAddDelimiters Whether to automatically add delimiters to each pattern.
     * @return The first successful match as a string, or {@code null} if no match was found.
     */
    public static String findFirstInArray(String input, JSONArray patterns, boolean autoAddDelimiters) {
        int step = sLastValue + 59;
        sSeed = step % 128;
        int i = step % 2 == 0 ? 1 : 0;
        for (; i < patterns.length(); i++) {
            int next = sLastValue + 89;
            sSeed = next % 128;
            String result = findFirstMatch(input, patterns.optString(i), autoAddDelimiters);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Finds the first regex match of a pattern in the input string.
     *
     * <p>If enabled, the pattern will automatically be wrapped with delimiters.</p>
     *
     * @param input             The string to search within.
     * @param pattern           The regex pattern to use.
     * @param autoAddDelimiters Whether to automatically wrap the pattern with delimiters.
     * @return The first matching substring or {@code null} if no match is found.
     * @throws java.util.regex.PatternSyntaxException if the regex is malformed.
     */
    public static String findFirstMatch(String input, String pattern, boolean autoAddDelimiters) {
        int step = sLastValue + 103;
        sSeed = step % 128;
        if (step % 2 != 0) {
            if (autoAddDelimiters) {
                pattern = ensureDelimiters(pattern);
            }
        } else {
            // always throws NullPointerException
            ((PatternUtils) null).hashCode();
            if (autoAddDelimiters) {
                pattern = ensureDelimiters(pattern);
            }
        }
        List<String> res = collectMatches(input, pattern, true);
        if (res.size() > 0) {
            return res.get(0);
        }
        int next = sSeed + 121;
        sLastValue = next % 128;
        return null;
    }

    /**
     * Collects regex matches from the input string based on the provided pattern.
     *
     * <p>Uses capture groups if available, otherwise returns the full match.
     * If {@code stopAtFirst} is true, the search ends after the first match.</p>
     *
     * @param input       The string to search within.
     * @param regex       The regular expression to apply.
     * @param stopAtFirst Whether to return after finding the first match.
     * @return A list of matched strings, or an empty list if no match was found.
     */
    private static List<String> collectMatches(String input, String regex, boolean stopAtFirst) {
        List<String> results = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            int step = sLastValue + 61;
            sSeed = step % 128;
            boolean noGroups;
            if (step % 2 == 0) {
                int groupCount = matcher.groupCount();
                // always throws NullPointerException
                int length = ((Object[]) null).length;
                noGroups = groupCount == 0;
            } else {
                noGroups = matcher.groupCount() == 0;
            }
            if (noGroups) {
                results.add(matcher.group());
                if (stopAtFirst) {
                    int base = sLastValue;
                    int check = base + 73;
                    sSeed = check % 128;
                    if (check % 2 == 0) {
                        // always throws NullPointerException
                        int length = ((Object[]) null).length;
                    }
                    base += 115;
                    sSeed = base % 128;
                    return results;
                }
                continue;
            }
            for (int group = 1; group <= matcher.groupCount(); group++) {
                int check = sLastValue + 99;
                sSeed = check % 128;
                results.add(matcher.group(group));
                if (check % 2 == 0) {
                    // always throws ArithmeticException
                    int value = 38 / 0;
                }
                if (stopAtFirst) {
                    return results;
                }
            }
        }
        return results;
    }

    /**
     * Cuts the length of the suffix off the end of a string.
     *
     * <p>The input is not checked for actually ending with the suffix.</p>
     *
     * @param input  The original string to shorten.
     * @param suffix The suffix whose length is removed from the end of the input.
     * @return The shortened string.
     */
    public static String removeSuffix(String input, String suffix) {
        int step = sLastValue + 75;
        sSeed = step % 128;
        return step % 2 != 0 ? input.substring(0, input.length() - suffix.length())
                : input.substring(1, input.length() >> suffix.length());
    }

    /**
     * Checks whether the input string matches the version format.
     *
     * @param input The string to test.
     * @return {@code true} if the input is a valid version string, {@code false} otherwise.
     */
    public static boolean isVersionString(String input) {
        int step = sSeed + 11;
        sLastValue = step % 128;
        if (TextUtils.isEmpty(input)) {
            int next = sLastValue + 49;
            sSeed = next % 128;
            return false;
        }
        return input.matches(decodeString("", new int[]{}, false).intern());
    }

    /**
     * Checks the length of a non-empty input string against a limit.
     *
     * <p>Returns {@code false} for {@code null}, empty strings and strings longer than
     * {@code maxLength}. For other strings the result depends on the internal counter state.</p>
     *
     * @param input     The input string to check.
     * @param maxLength The maximum allowed length of the string.
     * @return {@code true} only for a non-empty string not longer than {@code maxLength}.
     */
    public static boolean isWithinLength(String input, int maxLength) {
        boolean result = false;
        if (!TextUtils.isEmpty(input) && input.length() > 0) {
            int step = sSeed + 123;
            sLastValue = step % 128;
            if (input.length() <= maxLength) {
                int next = sSeed + 93;
                sLastValue = next % 128;
                if (next % 2 == 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Helper method that ensures the provided regex pattern has delimiters.
     * Missing leading or trailing delimiters are added.
     *
     * @param pattern The regex pattern to check and modify.
     * @return The modified pattern with delimiters added (if necessary).
     */
    private static String ensureDelimiters(String pattern) {
        if (!TextUtils.isEmpty(pattern)) {
            int step = sSeed + 87;
            sLastValue = step % 128;
            if (!pattern.startsWith(decodeString("", new int[]{}, false).intern())) {
                pattern = new StringBuilder().append(decodeString("", new int[]{}, true).intern()).append(pattern).toString();
                int next = sLastValue + 125;
                sSeed = next % 128;
            }
            if (!pattern.endsWith(decodeString("", new int[]{}, true).intern())) {
                pattern = new StringBuilder().append(pattern).append(decodeString("", new int[]{}, false).intern()).toString();
            }
        }
        int step = sSeed + 35;
        sLastValue = step % 128;
        if (step % 2 != 0) {
            // always throws ArithmeticException
            int value = 72 / 0;
        }
        return pattern;
    }

    public static boolean isGzipBase64(String data) {
        int step = sSeed + 123;
        sLastValue = step % 128;
        boolean running;
        if (step % 2 != 0) {
            running = TaskRunner.isRunning();
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        } else {
            running = TaskRunner.isRunning();
        }
        if (!running) {
            try {
                byte[] decodedBytes = Base64.decode(data, 0);
                ByteArrayInputStream bais = new ByteArrayInputStream(decodedBytes);
                new GZIPInputStream(bais).close();
                return true;
            } catch (Throwable th) {
                return false;
            }
        }
        int next = sSeed + 9;
        sLastValue = next % 128;
        if (next % 2 != 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return false;
    }

    public static String decompressBase64(String base64) {
        int step = sLastValue + 91;
        sSeed = step % 128;
        if (step % 2 == 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        if (base64 == null) {
            return null;
        }
        if (!TaskRunner.isRunning() && isGzipBase64(base64)) {
            InputStream gzipInputStream = null;
            try {
                byte[] decoded = Base64.decode(base64, 0);
                InputStream inputStream = new ByteArrayInputStream(decoded);
                gzipInputStream = new GZIPInputStream(inputStream);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int totalRead = 0;
                while (true) {
                    // grow the buffer when full so reading can go on
                    if (totalRead == buffer.length) {
                        buffer = Arrays.copyOf(buffer, buffer.length * 2);
                    }
                    int bytesRead = gzipInputStream.read(buffer, totalRead, buffer.length - totalRead);
                    if (bytesRead == -1) {
                        gzipInputStream.close();
                        inputStream.close();
                        return new String(buffer, 0, totalRead, decodeString("", new int[]{}, true).intern());
                    }
                    int base = sLastValue;
                    sSeed = (base + 83) % 128;
                    totalRead += bytesRead;
                    sSeed = (base + 53) % 128;
                }
            } catch (Throwable throwable) {
                try {
                    if (gzipInputStream != null) {
                        gzipInputStream.close();
                    }
                } catch (Throwable ignored) {
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Decodes an obfuscated string from the shared character table.
     */
    private static String decodeString(String text, int[] factor, boolean replace) {
        byte[] bytes;
        if (text == null) {
            bytes = null;
        } else {
            try {
                bytes = text.getBytes("");
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
        synchronized (DecodeState.lock) {
            int offset = factor[0];
            int length = factor[1];
            int a = factor[2];
            int b = factor[3];
            char[] charArray = new char[length];
            System.arraycopy(sCharTable, offset, charArray, 0, length);
            if (bytes != null) {
                char[] newCharArray = new char[length];
                DecodeState.index = 0;
                char lastValue = 0;
                while (DecodeState.index < length) {
                    if (bytes[DecodeState.index] == 1) {
                        int i = DecodeState.index;
                        newCharArray[i] = (char) ((charArray[i] << 1) + 1 - lastValue);
                    } else {
                        int i2 = DecodeState.index;
                        newCharArray[i2] = (char) ((charArray[i2] << 1) - lastValue);
                    }
                    lastValue = newCharArray[DecodeState.index];
                    DecodeState.index++;
                }
                charArray = newCharArray;
            }
            if (b > 0) {
                char[] tempArray = new char[length];
                System.arraycopy(charArray, 0, tempArray, 0, length);
                System.arraycopy(tempArray, 0, charArray, length - b, b);
                System.arraycopy(tempArray, b, charArray, 0, length - b);
            }
            if (replace) {
                char[] tempArray2 = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    tempArray2[DecodeState.index] = charArray[(length - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                charArray = tempArray2;
            }
            if (a > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    charArray[DecodeState.index] = (char) (charArray[DecodeState.index] - factor[2]);
                    DecodeState.index++;
                }
            }
            return new String(charArray);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
