package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Reports custom mediation revenue.
 */
public final class MediationRevenueReporter {

    public MediationRevenueReporter(AdQualityManager eventTracker) {
        this.eventTracker = eventTracker;
        // Sends pending events when the app is opened after a report was made.
        ActivityTracker.getInstance().register(new AppTrackerListener() {
            @Override
            public void onOpen(Activity activity) {
                if (reported) {
                    eventTracker.sendPendingEvents();
                }
            }

            @Override
            public void onBackground() {

            }
        });
    }

    /**
     * Set once a revenue report has been sent.
     */
    boolean reported;

    final AdQualityManager eventTracker;

    public final void report(ISAdQualityCustomMediationRevenue mediationRevenue) {
        if (!isValidRevenue(mediationRevenue)) {
            return;
        }
        TaskRunner.schedule(new RevenueReportTask(this, mediationRevenue), RemoteConfig.getInstance().getDelay());
    }

    private boolean isValidRevenue(ISAdQualityCustomMediationRevenue mediationRevenue) {
        if (mediationRevenue == null) {
            return false;
        }

        if (mediationRevenue.getRevenue() < 0) {
            Logger.log(decryptString(new int[]{}, 31 - MotionEvent.axisFromString("")).intern(),
                    decryptString(new int[]{}, 66 - TextUtils.lastIndexOf("", '0', 0)).intern());
            return false;
        }

        if (!hasNetworkName(mediationRevenue.getMediationNetwork())) {
            float minVolume = AudioTrack.getMinVolume();
            Logger.log(decryptString(new int[]{}, 32 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                    shiftString(View.MeasureSpec.getMode(0) + 62, false,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 246,
                            "",
                            28 - TextUtils.getCapsMode("", 0, 0)).intern());
            return false;
        }

        if (!isSupportedAdType(mediationRevenue.getAdType())) {
            Logger.log(decryptString(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 33).intern(),
                    decryptString(new int[]{}, 108 - View.resolveSize(0, 0)).intern());
            return false;
        }

        return true;
    }

    private static boolean hasNetworkName(ISAdQualityMediationNetwork network) {
        return network != null && !TextUtils.isEmpty(toNetworkName(network));
    }

    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        if (adType == ISAdQualityAdType.INTERSTITIAL) {
            return true;
        }

        return adType == ISAdQualityAdType.VIDEO
                || adType == ISAdQualityAdType.REWARDED_VIDEO
                || adType == ISAdQualityAdType.REWARDED;
    }

    private static JSONObject toJson(ISAdQualityCustomMediationRevenue mediationRevenue) {
        MetricsHolder metricsHolder = new MetricsHolder();
        metricsHolder.setFlag(true);
        metricsHolder.setRevenue(mediationRevenue.getRevenue());
        metricsHolder.setNetwork(toNetworkName(mediationRevenue.getMediationNetwork()));
        metricsHolder.setPlacement(mediationRevenue.getPlacement());
        return metricsHolder.toJson();
    }

    private static String toNetworkName(ISAdQualityMediationNetwork network) {
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            return decryptString(new int[]{-960684408, -386532194, 602403550, 1340359428},
                    6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return decryptString(new int[]{},
                    7 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            float complexToFloat = TypedValue.complexToFloat(0);
            return shiftString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6, true,
                    256 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    "", 6 - Color.argb(0, 0, 0, 0)).intern();
        }
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            return shiftString(11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), false,
                    TextUtils.indexOf("", '0') + 259, "",
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10).intern();
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return shiftString((ViewConfiguration.getPressedStateDuration() >> 16) + 8, true,
                    (android.os.Process.myPid() >> 22) + 258, "",
                    8 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            return shiftString(8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), false,
                    259 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    "",
                    7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        }
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return shiftString(12 - (ViewConfiguration.getJumpTapTimeout() >> 16), true,
                    Color.argb(0, 0, 0, 0) + 253,
                    "",
                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        }
        if (network == ISAdQualityMediationNetwork.OTHER) {
            return decryptString(new int[]{}, 5 - Color.argb(0, 0, 0, 0)).intern();
        }

        return "";
    }

    /**
     * Sends the revenue event and marks the reporter as having reported.
     */
    private static final class RevenueReportTask extends Task {
        private static char gridSize = '\u0004';
        private static char[] grid = {};
        private final MediationRevenueReporter reporter;
        private final ISAdQualityCustomMediationRevenue mediationRevenue;

        RevenueReportTask(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue mediationRevenue) {
            this.reporter = reporter;
            this.mediationRevenue = mediationRevenue;
        }

        @Override
        public final void run() {
            reporter.eventTracker.sendEventWithArgs(
                    decryptChars(21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            "",
                            (byte) (View.resolveSize(0, 0) + 39)).intern(),
                    Collections.singletonList(toJson(mediationRevenue)));
            reporter.reported = true;
        }

        private static String decryptChars(int message_length, String str, byte key) {
            String messageString;
            char[] message_char_array = (str == null ? ((char[]) null) : str.toCharArray());

            synchronized (CipherState.lock) {
                char[] keys = grid;
                char keys_num = gridSize;
                char[] messageArray = new char[message_length];

                int arraySize = message_length;
                if (arraySize % 2 != 0) {
                    arraySize--;
                    messageArray[arraySize] = (char) (message_char_array[arraySize] - key);
                }
                if (arraySize > 1) {
                    for (CipherState.index = 0; CipherState.index < arraySize; CipherState.index += 2) {
                        // Read the next pair of characters.
                        CipherState.first = message_char_array[CipherState.index];
                        CipherState.second = message_char_array[CipherState.index + 1];

                        // If the 2 characters are equal, only the key is subtracted.
                        if (CipherState.first == (CipherState.second)) {
                            messageArray[CipherState.index] = (char) (CipherState.first - key);
                            messageArray[CipherState.index + 1] = (char) (CipherState.second - key);
                            continue;
                        }

                        // Store the row and column of both characters.
                        CipherState.firstRow = (CipherState.first) / keys_num;
                        CipherState.firstCol = (CipherState.first) % keys_num;
                        CipherState.secondRow = (CipherState.second) / keys_num;
                        CipherState.secondCol = (CipherState.second) % keys_num;

                        // If they are in the same column, the decrypted characters are the ones above.
                        if (CipherState.firstCol == (CipherState.secondCol)) {
                            CipherState.firstRow = (CipherState.firstRow + keys_num - 1) % keys_num;
                            CipherState.secondRow = (CipherState.secondRow + keys_num - 1) % keys_num;

                            int index = keys_num * CipherState.firstRow + CipherState.firstCol;
                            int index2 = keys_num * CipherState.secondRow + CipherState.secondCol;
                            messageArray[CipherState.index] = keys[index];
                            messageArray[CipherState.index + 1] = keys[index2];
                            continue;
                        }
                        // If they are in the same row, the decrypted characters are the ones on the left.
                        if (CipherState.firstRow == (CipherState.secondRow)) {
                            CipherState.firstCol = (CipherState.firstCol + keys_num - 1) % keys_num;
                            CipherState.secondCol = (CipherState.secondCol + keys_num - 1) % keys_num;

                            int index = keys_num * CipherState.firstRow + CipherState.firstCol;
                            int index2 = keys_num * CipherState.secondRow + CipherState.secondCol;
                            messageArray[CipherState.index] = keys[index];
                            messageArray[CipherState.index + 1] = keys[index2];
                            continue;
                        }

                        // Retrieve the index of the cross-character.
                        int index = keys_num * CipherState.firstRow + (CipherState.secondCol);
                        int index2 = keys_num * CipherState.secondRow + (CipherState.firstCol);
                        messageArray[CipherState.index] = keys[index];
                        messageArray[CipherState.index + 1] = keys[index2];
                    }
                }

                // Convert the deciphered message into a String object.
                messageString = new String(messageArray);
            }
            return messageString;
        }
    }

    private static String decryptString(int[] arrayofInt, int integer) {
        String messageString;
        synchronized (BlockCipherState.lock) {
            char[] h = new char[4];
            char[] messageArray = new char[arrayofInt.length << 1];

            int[] keys = keyTable.clone();
            for (BlockCipherState.index = 0; BlockCipherState.index < arrayofInt.length; BlockCipherState.index += 2) {
                // Here we merge the 2 ints into the left and right halves of the block.
                h[0] = (char) (arrayofInt[BlockCipherState.index] >> 16);
                h[1] = (char) arrayofInt[BlockCipherState.index];
                h[2] = (char) (arrayofInt[BlockCipherState.index + 1] >> 16);
                h[3] = (char) arrayofInt[BlockCipherState.index + 1];

                BlockCipherState.left = (h[0] << 16) + h[1];
                BlockCipherState.right = (h[2] << 16) + h[3];

                BlockCipherState.schedule(keys);
                // 16 Feistel rounds.
                for (int index2 = 0; index2 < 16; index2++) {
                    BlockCipherState.left = BlockCipherState.left ^ keys[index2];
                    BlockCipherState.right = (BlockCipherState.mix(BlockCipherState.left) ^ (BlockCipherState.right));

                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undo the swap of the last round.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;

                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left = BlockCipherState.left ^ keys[17];

                // Finally, the data is split and stored in the plain text array.
                h[0] = (char) (BlockCipherState.left >>> 16);
                h[1] = (char) BlockCipherState.left;
                h[2] = (char) (BlockCipherState.right >>> 16);
                h[3] = (char) BlockCipherState.right;
                BlockCipherState.schedule(keys);

                messageArray[BlockCipherState.index << 1] = h[0];
                messageArray[(BlockCipherState.index << 1) + 1] = h[1];
                messageArray[(BlockCipherState.index << 1) + 2] = h[2];
                messageArray[(BlockCipherState.index << 1) + 3] = h[3];
            }

            messageString = new String(messageArray, 0, integer);
        }
        return messageString;
    }

    private static int[] keyTable = {};

    private static int xorKey = 149;

    private static String shiftString(
            int arrayLength,
            boolean addKeyEnabled,
            int keyDelta,
            String maze,
            int shiftRhs
    ) {
        char[] mazeArray = (maze == null ? ((char[]) null) : maze.toCharArray());
        String messageString;
        synchronized (DecodeBuffer.lock) {
            char[] decoded = new char[arrayLength];

            for (DecodeBuffer.index = 0; DecodeBuffer.index < arrayLength; DecodeBuffer.index++) {
                DecodeBuffer.current = mazeArray[DecodeBuffer.index];

                decoded[DecodeBuffer.index] = (char) (DecodeBuffer.current + keyDelta);
                decoded[DecodeBuffer.index] -= xorKey;
            }
            if (shiftRhs > 0) {
                DecodeBuffer.shift = shiftRhs;

                // Rotate the characters left by the shift amount.
                char[] shifted = new char[arrayLength];
                System.arraycopy(decoded, 0, shifted, 0, arrayLength);

                System.arraycopy(shifted, 0, decoded, arrayLength - DecodeBuffer.shift, DecodeBuffer.shift);
                System.arraycopy(shifted, DecodeBuffer.shift, decoded, 0, arrayLength - DecodeBuffer.shift);
            }
            if (addKeyEnabled) {
                char[] reversed = new char[arrayLength];
                for (DecodeBuffer.index = 0; DecodeBuffer.index < arrayLength; DecodeBuffer.index++) {
                    reversed[DecodeBuffer.index] = decoded[arrayLength - DecodeBuffer.index - 1];
                }
                // Reverse the characters.
                decoded = reversed;
            }
            messageString = new String(decoded);
        }
        return messageString;
    }
}
