/*
 * Facebook-facing surface. Native callbacks are declared for session, login, friends and request
 * results. Each Java entry point has an empty body and does nothing when called.
 */
package com.valberia.helper;

import java.util.ArrayList;

public class FacebookUtils {

	public static native void onFaceBookSessionStatusChanged(boolean result);

	public static native void onFaceBookLoginCancelled();

	public static native void onFaceBookLoginDone();

	public static native void onFaceBookFriendsInfo(String result);

	public static native void onFaceBookRequestDone(String result,
			String reqData, String extData);

	public static native void onFaceBookRequestFailed();

	public static void onSessionStatusChanged(boolean loggedIn) {
	}

	public static void fetchFriendsInfo() {
	}

	public static void onFriendsInfo(ArrayList friendList) {
	}

	public static void shareWithFeedDialog(String linkCaption,
			String linkDescription, String linkURL, String imagePath,
			String linkCaptionURL) {
	}

	/**
	 * Returns true in every case, so callers always treat Facebook as connected.
	 */
	public static boolean isFaceBookConnected() {
		return true;
	}

	public static void sendRequest(String caption, String description,
			String data, String extData) {
	}

	public static void clickFaceBookLogout() {
	}

	public static void clickFaceBookLogin() {
	}

	public static native void onFetchFriendsInfoFailed();

}
