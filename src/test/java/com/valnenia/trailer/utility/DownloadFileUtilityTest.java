/*
 * Checks that getFileName returns only digits for "file.zip?x=a/b", where the only slash is inside
 * the query.
 */
package com.valnenia.trailer.utility;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DownloadFileUtilityTest {
    @Test
    public void fileNameWithoutSlashIsATimestamp() {
        assertTrue(DownloadFileUtility.getFileName("file.zip?x=a/b").matches("\\d+"));
    }
}
