// Stand-in for the Unity engine's player activity: Unity is not rebuilt here, so this plain Activity only lets the app start.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's, which creates its player view in onCreate.
 */
public class UnityPlayerActivity extends Activity {
}
