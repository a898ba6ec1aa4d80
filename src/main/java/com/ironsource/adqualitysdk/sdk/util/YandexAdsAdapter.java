/*
 * Connects the Yandex Mobile Ads SDK to the Descriptor framework: it reports the library version,
 * turns class-name strings into Yandex SDK Class objects, and builds a table of named Handlers.
 * Each Handler casts positional arguments from a List and forwards them to a single Yandex getter
 * or listener setter. Both the class names and the handler keys come from two private decoders.
 * Those decoders keep their working values in static fields of XorCipher and BlockCipherState and
 * hold that class's lock while they run.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YandexAdsAdapter extends Descriptor {

	/**
	 * Class-wide long mixed into every character by decodeStringXor; because the combined value is
	 * cast to char, only its low 16 bits affect the output.
	 */
	private static long xorKey = 1379406682144961612L;
	/**
	 * Round-key table for decodeStringBlocks, which clones it on every call and reads entries 0
	 * through 17 of the copy.
	 */
	private static int[] blockKey = {};

	/**
	 * Passes the SDK name unchanged to Descriptor.
	 */
	public YandexAdsAdapter(String adsSDKName) {
		super(adsSDKName);
	}

	/**
	 * Returns the version that the linked Yandex library reports at run time, not a constant.
	 */
	@Override
	public final String getVersion() {
		return MobileAds.getLibraryVersion();
	}

	/**
	 * Resolves a name in two stages: the first switch turns the name into an index from 0 to 20,
	 * and the second turns the index into a Class. A name that matches nothing gets index -1 and
	 * the method returns null. A null className throws NullPointerException at hashCode.
	 */
	@Override
	final Class resolveClass(String className) {
		int index;
		// The hash switch selects a single candidate cheaply, and equals against the decoded text
		// confirms it, because different strings can share a hash code.
		switch (className.hashCode()) {
			case -1850459313:
				index = className.equals(decodeStringBlocks(new int[]{}, 6 - (android.os.Process.myPid() >> 22))) ? 14 : -1;
				break;

			case -1836618638:
				index = className.equals(decodeStringXor("", (KeyEvent.getMaxKeyCode() >> 16) + 16087)) ? 0 : -1;
				break;

			case -1666698098:
				index = className.equals(decodeStringBlocks(new int[]{}, ImageFormat.getBitsPerPixel(0) + 10)) ? 6 : -1;
				break;

			case -1401317165:
				index = className.equals(decodeStringBlocks(new int[]{}, 18 - (ViewConfiguration.getWindowTouchSlop() >> 8))) ? 10 : -1;
				break;

			case -1338246468:
				index = className.equals(decodeStringXor("", Drawable.resolveOpacity(0, 0) + 23537)) ? 8 : -1;
				break;

			// The nested ternary reduces the float to its sign, -1, 0 or 1, before subtracting it
			// from 39, so only the sign changes the length.
			case -1139615429: {
				float complexValue = TypedValue.complexToFloat(0);
				index = className.equals(decodeStringBlocks(new int[]{}, 39 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1))) ? 1 : -1;
				break;
			}

			case -1115843213:
				index = className.equals(decodeStringXor("", TextUtils.indexOf("", "", 0) + 26489)) ? 5 : -1;
				break;

			// As in the float case, getElapsedCpuTime is reduced to its sign before it adjusts the
			// length.
			case -650052115: {
				long cpuTime = android.os.Process.getElapsedCpuTime();
				index = className.equals(decodeStringBlocks(new int[]{}, 24 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))) ? 17 : -1;
				break;
			}

			case -610771047:
				index = className.equals(decodeStringXor("", 251 - TextUtils.getOffsetAfter("", 0))) ? 20 : -1;
				break;

			case -609786639:
				index = className.equals(decodeStringBlocks(new int[]{}, 10 - (android.os.Process.myPid() >> 22))) ? 15 : -1;
				break;

			case -572702516: {
				long cpuTime = android.os.Process.getElapsedCpuTime();
				index = className.equals(decodeStringBlocks(new int[]{}, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 8)) ? 3 : -1;
				break;
			}

			case -564429827:
				index = className.equals(decodeStringXor("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 42281)) ? 16 : -1;
				break;

			case -150968480:
				index = className.equals(decodeStringXor("", TextUtils.getCapsMode("", 0, 0) + 16087)) ? 18 : -1;
				break;

			case 308060116:
				index = className.equals(decodeStringXor("", (ViewConfiguration.getPressedStateDuration() >> 16) + 31627)) ? 7 : -1;
				break;

			case 320151695:
				index = className.equals(decodeStringXor("", MotionEvent.axisFromString("") + 9188)) ? 12 : -1;
				break;

			case 871099991:
				index = className.equals(decodeStringBlocks(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15)) ? 9 : -1;
				break;

			case 957243679:
				index = className.equals(decodeStringBlocks(new int[]{}, 21 - KeyEvent.getDeadChar(0, 0))) ? 11 : -1;
				break;

			case 1228411167:
				index = className.equals(decodeStringBlocks(new int[]{}, Color.alpha(0) + 27)) ? 13 : -1;
				break;

			case 1955530641:
				index = className.equals(decodeStringBlocks(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 6)) ? 2 : -1;
				break;

			case 1955869213:
				index = className.equals(decodeStringXor("", 45613 - (ViewConfiguration.getScrollBarSize() >> 8))) ? 4 : -1;
				break;

			case 2117435870:
				index = className.equals(decodeStringXor("", (KeyEvent.getMaxKeyCode() >> 16) + 58757)) ? 19 : -1;
				break;

			// Any name whose hash has no case gets -1, which the second switch turns into null.
			default:
				index = -1;
				break;
		}

		Class result;
		// Indices 0 and 1 both give AdActivity, and 7 and 8 both give BannerAdView, so two
		// different names resolve to each of these classes. For example, a name matching case
		// -1338246468 gets index 8 and returns BannerAdView.class.
		switch (index) {
			case 0:
			case 1:
				result = AdActivity.class;
				break;

			case 2:
				result = AdInfo.class;
				break;

			case 3:
				result = AdRequest.class;
				break;

			case 4:
				result = AdType.class;
				break;

			case 5:
				result = ImpressionData.class;
				break;

			case 6:
				result = MobileAds.class;
				break;

			case 7:
			case 8:
				result = BannerAdView.class;
				break;

			case 9:
				result = VideoController.class;
				break;

			case 10:
				result = VideoEventListener.class;
				break;

			case 11:
				result = BannerAdEventListener.class;
				break;

			case 12:
				result = InterstitialAd.class;
				break;

			case 13:
				result = InterstitialAdEventListener.class;
				break;

			case 14:
				result = Reward.class;
				break;

			case 15:
				result = RewardedAd.class;
				break;

			case 16:
				result = RewardedAdEventListener.class;
				break;

			case 17:
				result = VideoAdPlaybackListener.class;
				break;

			case 18:
				result = MediaFile.class;
				break;

			case 19:
				result = VideoAd.class;
				break;

			case 20:
				result = RewardData.class;
				break;

			// A null result is how callers learn that the name matches none of the Yandex classes
			// listed here.
			default:
				result = null;
				break;

		}
		return result;
	}

	/**
	 * Builds a new HashMap with thirteen handlers on each call. Each key is a decoded name, and
	 * each handler reads its inputs from args by position. A wrong type throws ClassCastException,
	 * and a List shorter than expected throws from get. If two keys decode to the same text, the
	 * later put replaces the earlier handler.
	 */
	@Override
	final Map<String, Handler> createHandlerMap() {
		Map<String, Handler> map = new HashMap<>();

		long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		// The packed position is reduced to its sign, -1, 0 or 1, which is subtracted from 11 to
		// give the decode length.
		map.put(decodeStringBlocks(new int[]{}, 11 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
				return extractAdUnitId((AdInfo) args.get(0));
			}
		});

		map.put(decodeStringXor("",(2087) + TextUtils.getOffsetBefore("", 0)), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
				return extractRawData((ImpressionData) args.get(0));
			}
		});

		map.put(decodeStringBlocks(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 22), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
                // Listener binders return null because the Yandex setter has no result to pass
                // back.
                bindVideoListener(
						(VideoController) args.get(0),
						(VideoEventListener) args.get(1)
                );
				return null;
			}
		});

		map.put(decodeStringBlocks(new int[]{}, 20 - TextUtils.getCapsMode("", 0, 0)), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
				return getInterstitialInfo((InterstitialAd) args.get(0));
			}
		});

		map.put(decodeStringBlocks(new int[]{}, Color.green(0) + 15), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
				// The int amount is autoboxed to an Integer because invoke returns Object.
				return getRewardAmount((Reward) args.get(0));
			}
		});

		map.put(decodeStringBlocks(new int[]{}, 13 - KeyEvent.normalizeMetaState(0)), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
				return getRewardType((Reward) args.get(0));
			}
		});

		map.put(decodeStringBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 17), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
				return getRewardedInfo((RewardedAd) args.get(0));
			}
		});

		map.put(decodeStringXor("", KeyEvent.getDeadChar(0, 0) + 34351), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
                // args.get(0) must be the RewardedAd and args.get(1) its listener; swapping them
                // fails the cast.
                bindRewardedListener(
                        (RewardedAd) args.get(0),
                        (RewardedAdEventListener) args.get(1)
                );
				return null;
			}
		});

		map.put(decodeStringXor("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33247), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
                bindInterstitialListener(
                        (InterstitialAd) args.get(0),
                        (InterstitialAdEventListener) args.get(1)
                );
				return null;
			}
		});

		map.put(decodeStringXor("", 24223 - Drawable.resolveOpacity(0, 0)), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
				return getMediaFileUrl((MediaFile) args.get(0));
			}
		});

		// getMirror returns the mirrored form of the char '0', and that value is subtracted from
		// the constant to give the key.
		map.put(decodeStringXor("", 42439 - AndroidCharacter.getMirror('0')), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
				return getVideoMediaFile((VideoAd) args.get(0));
			}
		});

		map.put(decodeStringBlocks(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
				return getVideoInfo((VideoAd) args.get(0));
			}
		});

		// Binding a banner listener follows the same two-argument order as the other binders: ad
		// object first, listener second.
		map.put(decodeStringXor("", ExpandableListView.getPackedPositionGroup(0L) + 2111), new Handler() {
			@Override
			public final Object invoke(List<Object> args, Invocation invocation) {
                bindBannerListener(
                        (BannerAdView) args.get(0),
                        (BannerAdEventListener) args.get(1)
                );
				return null;
			}
		});

		return map;
	}


	/**
	 * The helpers from here on each wrap exactly one Yandex call, so every handler body above is
	 * reduced to casts and a single delegation.
	 */
	private static String extractAdUnitId(AdInfo adInfo) {
		return adInfo.getAdUnitId();
	}

	private static String extractRawData(ImpressionData impressionData) {
		return impressionData.getRawData();
	}

	/**
	 * Replaces whatever video listener the controller held before with the given one.
	 */
	private static void bindVideoListener(
            VideoController videoController,
            VideoEventListener videoEventListener
	) {
		videoController.setVideoEventListener(videoEventListener);
	}

	private static AdInfo getInterstitialInfo(InterstitialAd interstitialAd) {
		return interstitialAd.getInfo();
	}

	private static int getRewardAmount(Reward reward) {
		return reward.getAmount();
	}

	private static String getRewardType(Reward reward) {
		return reward.getType();
	}

	private static AdInfo getRewardedInfo(RewardedAd rewardedAd) {
		return rewardedAd.getInfo();
	}

	private static void bindRewardedListener(
            RewardedAd rewardedAd,
            RewardedAdEventListener rewardedAdEventListener
	) {
		rewardedAd.setAdEventListener(rewardedAdEventListener);
	}

	private static void bindInterstitialListener(
            InterstitialAd interstitialAd,
            InterstitialAdEventListener interstitialAdEventListener
	) {
		interstitialAd.setAdEventListener(interstitialAdEventListener);
	}

	private static String getMediaFileUrl(MediaFile mediaFile) {
		return mediaFile.getUrl();
	}

	/**
	 * Returns the MediaFile object itself; a caller reaches its URL through the separate
	 * getMediaFileUrl handler.
	 */
	private static MediaFile getVideoMediaFile(VideoAd videoAd) {
		return videoAd.getMediaFile();
	}

	/**
	 * Returns the String info of a VideoAd, unlike getInterstitialInfo and getRewardedInfo, which
	 * return AdInfo objects.
	 */
	private static String getVideoInfo(VideoAd videoAd) {
		return videoAd.getInfo();
	}

	private static void bindBannerListener(
            BannerAdView bannerAdView,
			BannerAdEventListener bannerAdEventListener
	) {
		bannerAdView.setBannerAdEventListener(bannerAdEventListener);
	}

	// XORs each char with its position times the given key and with the class-wide key.
	private static String decodeStringXor(String encoded, int key) {
		// A null input leaves chars null, and the first chars.length access then throws
		// NullPointerException.
		char[] chars = encoded != null ? encoded.toCharArray() : null;
		String result;
		// The key and loop index live in static XorCipher fields, so the lock keeps two concurrent
		// decodes from overwriting each other's position.
		synchronized (XorCipher.lock) {
			XorCipher.key = key;
			char[] decoded = new char[chars.length];
			XorCipher.index = 0;
			while (XorCipher.index < chars.length) {
				// The mask grows with position: with key 3, the character at index 2 is XORed with
				// 6 and with xorKey, and the result is truncated to 16 bits.
				decoded[XorCipher.index] = (char) (int) (chars[XorCipher.index] ^ XorCipher.index * XorCipher.key ^ xorKey);
				XorCipher.index++;
			}
			result = new String(decoded);
		}
		return result;
	}

	// Decodes pairs of ints with a 16-round Feistel cipher and keeps the first `length` chars.
	private static String decodeStringBlocks(int[] data, int length) {
		String result;
		synchronized (BlockCipherState.lock) {
			char[] block = new char[4];
			char[] decoded = new char[data.length << 1];
			// Working on a clone means any change made by schedule stays out of the shared
			// blockKey array.
			int[] roundKeys = (int[]) blockKey.clone();
			BlockCipherState.index = 0;
			// Each pass reads data[index + 1], so an odd-length array throws on its last int.
			while (BlockCipherState.index < data.length) {
				// Each int is split into its high and low 16-bit chars and then rebuilt into the
				// 32-bit left and right halves.
				block[0] = (char) (data[BlockCipherState.index] >> 16);
				block[1] = (char) data[BlockCipherState.index];
				block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
				block[3] = (char) data[BlockCipherState.index + 1];
				BlockCipherState.left = (block[0] << 16) + block[1];
				BlockCipherState.right = (block[2] << 16) + block[3];
				BlockCipherState.schedule(roundKeys);
				for (int round = 0; round < 16; round++) {
					// In each round, left is XORed in place with that round's key, passed through
					// mix, and folded into right before the halves swap.
					BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left ^= roundKeys[round]) ^ BlockCipherState.right;
					int swap = BlockCipherState.left;
					BlockCipherState.left = BlockCipherState.right;
					BlockCipherState.right = swap;
				}
				// Undoes the swap from the final round, then XORs the halves with keys 16 and 17
				// to finish the block.
				int swap = BlockCipherState.left;
				BlockCipherState.left = BlockCipherState.right;
				BlockCipherState.right = swap;
				BlockCipherState.right = swap ^ roundKeys[16];
				BlockCipherState.left ^= roundKeys[17];
				block[0] = (char) (BlockCipherState.left >>> 16);
				block[1] = (char) BlockCipherState.left;
				block[2] = (char) (BlockCipherState.right >>> 16);
				block[3] = (char) BlockCipherState.right;
				// schedule runs again after each block, so any change it makes to roundKeys
				// carries into the next block.
				BlockCipherState.schedule(roundKeys);
				// The index steps by two ints while four chars are written at index * 2, so index
				// 2 fills decoded[4] through decoded[7].
				decoded[BlockCipherState.index << 1] = block[0];
				decoded[(BlockCipherState.index << 1) + 1] = block[1];
				decoded[(BlockCipherState.index << 1) + 2] = block[2];
				decoded[(BlockCipherState.index << 1) + 3] = block[3];
				BlockCipherState.index += 2;
			}
			// Only the first length characters are kept, which drops any padding in the last
			// block.
			result = new String(decoded, 0, length);
		}
		return result;
	}

}
