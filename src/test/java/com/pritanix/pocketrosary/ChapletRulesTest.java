/*
 * Checks the sequencing rules of BeadArray, the set choices of RosaryDrawer and the recovery of
 * MusicManager, all under Robolectric with no device. BeadArray is driven through its positions
 * and clamps, RosaryDrawer through selections inside and outside its range, and MusicManager
 * through a start, a release and a restart. The music test changes the shared static background
 * player, so what it leaves behind is seen by later tests in the same run.
 */
package com.pritanix.pocketrosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.app.musicmanager.MusicManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ChapletRulesTest {

	@Test
	public void rosarySequenceHasItsMysteriesAndStopsAtBothEnds() {
		BeadArray beads = new BeadArray(BeadArray.ROSARY_PRAYER);
		// Position 7 is the first mystery, which has no audio prayer of its own.
		beads.setSequenceBeadPosition(7);
		assertEquals(BeadArray.FIRST_MYSTERY, beads.getSequenceBeadPosition().getPrayerID());
		assertEquals(BeadArray.NONE, beads.getSequenceBeadPosition().getAudioPrayerID());
		beads.setSequenceBeadPosition(80);
		assertEquals(R.string.endOfRosaryPrayer, beads.getSequenceBeadPosition().getPrayerID());
		// Stepping on from the last position (80) stays at 80 rather than wrapping.
		beads.moveToNextBeadSequence();
		assertEquals(80, beads.BeadGetCurrentSequenceBeadPosition());
		// A negative position is ignored and the current position stays as it was.
		beads.setSequenceBeadPosition(-1);
		assertEquals(80, beads.BeadGetCurrentSequenceBeadPosition());
		beads.ResetBeadSequence();
		// Stepping back from 0 after a reset stays at 0.
		beads.moveToPreviousBeadSequence();
		assertEquals(0, beads.BeadGetCurrentSequenceBeadPosition());
		assertEquals(R.string.theSignOfTheCross, beads.getSequenceBeadPosition().getPrayerID());
	}

	@Test
	public void divineMercySequenceRunsFromTheSignOfTheCrossToItsEnd() {
		BeadArray beads = new BeadArray(BeadArray.DIVINE_MERCY_PRAYER);
		assertEquals(R.string.DM_theSignOfTheCross, beads.getSequenceBeadPosition().getPrayerID());
		// 67 lies past the end, so the position is clamped to the last one, 66.
		beads.setSequenceBeadPosition(67);
		assertEquals(66, beads.BeadGetCurrentSequenceBeadPosition());
		assertEquals(R.string.DM_endOfDivineMercyPrayer, beads.getSequenceBeadPosition().getPrayerID());
		// Each decade is announced, then prayed on twelve entries.
		int[] decades = {R.string.DM_1, R.string.DM_2, R.string.DM_3, R.string.DM_4, R.string.DM_5};
		// The announcements sit every 12 entries from 4: i = 2 gives index 28, the third decade.
		for (int i = 0; i < 5; i++)
			assertEquals(decades[i], beads.getBeadPosition(4 + 12 * i).getPrayerID());
	}

	@Test
	public void drawerSetRules() {
		RosaryDrawer drawer = new RosaryDrawer(RuntimeEnvironment.getApplication(), RosaryDrawer.RANDOM_SET);
		assertEquals(0, drawer.RosaryGetCurrentSet());
		assertEquals(13, drawer.RosaryGetMaxSets());

		// Selecting 13, the value of RosaryGetMaxSets, is expected to leave the cross set at 0.
		drawer.RosaryDrawerSelectSet(13);
		assertEquals(0, drawer.getRosaryCrossSet());
		drawer.RosaryDrawerSelectSet(12);
		assertEquals(12, drawer.RosaryGetCurrentSet());
		assertEquals(12, drawer.getRosaryConnectorSet());

		// A call that carries the value 99 is expected to give the CUSTOM_SET marker, normal bead
		// set 12 and centre-piece set 2.
		drawer.RosaryDrawerSelectSetCustom(1, 2, 99, 4, 5);
		assertEquals(RosaryDrawer.CUSTOM_SET, drawer.RosaryGetCurrentSet());
		assertEquals(12, drawer.getRosaryNormalBeadSet());
		assertEquals(2, drawer.getRosaryCenterPieceSet());
	}

	@Test
	public void musicIsRebuiltAfterItWasReleased() {
		// Every media source reports a 1000 ms duration, so the shadow players can be prepared and
		// played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MusicManager.start(RuntimeEnvironment.getApplication(), MusicManager.DIVINE_MERCY_MUSIC);
		assertTrue(MusicManager.background.isPlaying());
		// As on a device, a released player throws when it is used.
		shadowOf(MusicManager.background).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		MusicManager.release();
		MusicManager.stop();
		// start after release is expected to build a new player and to switch the music index to
		// ROSARY_MUSIC.
		MusicManager.start(RuntimeEnvironment.getApplication(), MusicManager.ROSARY_MUSIC);
		assertTrue(MusicManager.background.isPlaying());
		assertEquals(MusicManager.ROSARY_MUSIC, MusicManager.getMusicIndex());
		MusicManager.pause();
		assertTrue(!MusicManager.background.isPlaying());
	}
}
