package com.valnenia.trailer.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DownloadFileUtilityTest {
    @Test
    public void fileTypeMustEndTheUrlPath() {
        assertTrue(DownloadFileUtility.isDownloadableFile("https://host/a/Report.PDF?x=1"));
        assertFalse(DownloadFileUtility.isDownloadableFile("https://host/report.pdf.html"));
        assertFalse(DownloadFileUtility.isDownloadableFile("https://host/watch?v=1"));
    }

    @Test
    public void fileNameWithoutSlashIsATimestamp() {
        assertTrue(DownloadFileUtility.getFileName("file.zip?x=a/b").matches("\\d+"));
    }
}
