/*
 * Drives the musicInst activity under Robolectric and checks three things: each shown instrument
 * has the matching picture, name and playing clip; the two buttons step through the list with
 * wraparound; and lifecycle calls pause, restart and release the player. setUp installs static
 * ShadowMediaPlayer and DataSource hooks that record the last player created and the descriptor
 * its clip came from, and the helpers read both. Each test sets the static index, launches through
 * the launcher intent and compares against resources looked up by instrument name.
 */
package com.cydara.musicinstruments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileDescriptor;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class musicInstTest {
    private static final String PACKAGE = "com.cydara.musicinstruments";
    private MediaPlayer player;
    private FileDescriptor clipFd;

    @Before
    public void setUp() {
        // Every data source gets a 500 ms clip with no preparation delay, so whichever raw
        // resource the activity opens can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            // A call in a state that a real player refuses puts it in its error state, as on a device.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            // Keeps only the most recently created player, so the assertions check the one playing
            // the current instrument.
            player = created;
        });
        // Records the descriptor the activity hands the player and names the source by its start
        // offset, which assertShowsAndPlays rebuilds from the expected raw resource.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            clipFd = fd;
            return "clip@" + offset;
        });
    }

    /** Starts musicInst as the launcher does, showing instrument index. */
    private ActivityController<musicInst> start(int index) {
        // Set before the activity is built, since the launch intent carries no index.
        musicInst.i = index;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        // Fails if the manifest's launcher entry is not musicInst.
        assertEquals(musicInst.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(musicInst.class, launch).setup();
    }

    /** The activity shows the picture and name of the named instrument and plays its clip. */
    private void assertShowsAndPlays(musicInst activity, String name, String shownName) throws IOException {
        Resources res = activity.getResources();
        ImageView image = activity.findViewById(R.id.ImageView01);
        assertEquals(res.getIdentifier(name, "drawable", PACKAGE),
                shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(shownName, ((TextView) activity.findViewById(R.id.TextView01)).getText().toString());
        // Opens the same raw resource only to learn its start offset, so the expected data source
        // matches the name the transform produced.
        AssetFileDescriptor clip = res.openRawResourceFd(res.getIdentifier(name, "raw", PACKAGE));
        assertEquals(DataSource.toDataSource("clip@" + clip.getStartOffset()), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        clip.close();
        // Passes only if the descriptor the activity gave the player has been closed by then.
        assertFalse("the clip's descriptor is left open", clipFd.valid());
    }

    @Test
    public void startShowsAndPlaysTheCurrentInstrumentAndAsksForAnAd() throws IOException {
        musicInst activity = start(5).get();
        assertShowsAndPlays(activity, "harmonica", "Harmonica");
        // The AdView stub answers every load with NO_FILL, so this log shows an ad was requested
        // with a listener attached.
        assertTrue(ShadowLog.getLogsForTag("AdListener").stream()
                .anyMatch(log -> log.msg.equals("onFailedToReceiveAd")));
    }

    @Test
    public void nextShowsTheNextInstrumentAndWrapsFromTheLastToTheFirst() throws IOException {
        musicInst activity = start(16).get();
        // Index 16 steps to 17, xylophone, the last, and the second click wraps to 0, banjo.
        activity.findViewById(R.id.Button02).performClick();
        assertShowsAndPlays(activity, "xylophone", "Xylophone");
        activity.findViewById(R.id.Button02).performClick();
        assertShowsAndPlays(activity, "banjo", "Banjo");
    }

    @Test
    public void previousShowsThePreviousInstrumentAndWrapsFromTheFirstToTheLast() throws IOException {
        musicInst activity = start(1).get();
        // Index 1 steps to 0, banjo, and the second click wraps to the last, xylophone.
        activity.findViewById(R.id.Button01).performClick();
        assertShowsAndPlays(activity, "banjo", "Banjo");
        activity.findViewById(R.id.Button01).performClick();
        assertShowsAndPlays(activity, "xylophone", "Xylophone");
    }

    @Test
    public void pauseStopsTheClipResumeStartsItAgainAndDestroyReleasesThePlayer() {
        ActivityController<musicInst> controller = start(0);
        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());
        controller.pause().stop().destroy();
        // A released player is in END, so this shows that destroy released it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
