/*
 * Holds the ordered list of bead entries for one prayer, the rosary or the Divine Mercy chaplet,
 * and a cursor into that list. The constructor picks the prayer once and builds the list. Each
 * entry carries two coordinates, a text resource id or a mystery number, an audio resource id and
 * a vibration length. Callers move the cursor with the move methods, jump with
 * setSequenceBeadPosition or ResetBeadSequence, and read the entry under the cursor with
 * getSequenceBeadPosition, while getBeadPosition reads any index without moving the cursor. After
 * construction the cursor is the only field these methods change.
 */
package com.pritanix.pocketrosary;

import java.util.ArrayList;

/**
 * One instance serves one prayer, since no method rebuilds or swaps the list; switching between
 * the rosary and the chaplet needs a new instance.
 */
public class BeadArray {

    /* Class contains all the bead coordinates and prayer sequences
      needed to make the rosary and the Divine Mercy chaplet work */

    public static final int ROSARY_PRAYER = 1;
    /**
     * The constructor tests only DIVINE_MERCY_PRAYER, so ROSARY_PRAYER, NONE or any other int
     * builds the rosary.
     */
    public static final int DIVINE_MERCY_PRAYER = 2;
    /**
     * NONE (0) is also used as the audio id for entries without a recording, and once as the final
     * vibration value.
     */
    public static final int NONE = 0;
    /**
     * Mystery numbers 1 to 5 go in the argument slot where other entries pass a string resource
     * id. Their values overlap the prayer-type constants, so what a 1 or 2 means depends only on
     * where it is used.
     */
    public static final int FIRST_MYSTERY = 1;
    public static final int SECOND_MYSTERY = 2;
    public static final int THIRD_MYSTERY = 3;
    public static final int FOURTH_MYSTERY = 4;
    public static final int FIFTH_MYSTERY = 5;

    /**
     * Holds the active sequence whichever prayer was chosen, and every accessor below reads only
     * this field.
     */
    private ArrayList<Bead> RosaryBeadArrayList = new ArrayList<>();
    /**
     * Filled only in the Divine Mercy branch, which then makes RosaryBeadArrayList refer to this
     * same list object; in the rosary branch it stays empty.
     */
    private ArrayList<Bead> DivineMercyBeadArrayList = new ArrayList<>();

    /**
     * Passed as the last Bead argument. VIBE_LONG marks entries such as the Our Father, Glory Be,
     * decade labels and Eternal Father, and VIBE_SHORT marks single prayers such as each Hail
     * Mary.
     */
    private static final long VIBE_LONG = 200;
    private static final long VIBE_SHORT = 40;

    /* counter for running thru the arrays */
    int sequenceCounter = 0;

    /***  Constructor that initiates the beads ArrayList depending on prayer type.  */
    public BeadArray(int prayerType) {

        // This branch builds 67 entries: 4 opening entries, 5 decades of 12 (a decade label,
        // Eternal Father, then 10 "For the sake" beads) and 3 ending entries, so valid indices run
        // from 0 to 66.
        if (prayerType == DIVINE_MERCY_PRAYER) {
            /*  Divine Mercy Order of Prayers
                10 beads for a decade, 5 decades on the chaplet.
                 + 4 - opening prayers before starting the decades.
                 + 3 - last prayers after the completion of the decades.
                 + 1 extra prayer, "Eternal Father" for each decade */

            /**  The Sign of the Cross
             *  The Our Father
             *  The Hail Mary
             *  The Apostles Creed */
            DivineMercyBeadArrayList.add(new Bead(51, 256, R.string.DM_theSignOfTheCross, R.raw.thesignofthecross, VIBE_SHORT));
            // The opening entries sit at different coordinates, so each step lands on a new point.
            DivineMercyBeadArrayList.add(new Bead(102, 269, R.string.DM_theLordsPrayer, R.raw.dmthelordsprayer, VIBE_SHORT));
            DivineMercyBeadArrayList.add(new Bead(114, 269, R.string.DM_theHailMary, R.raw.dmhailmary, VIBE_SHORT));
            DivineMercyBeadArrayList.add(new Bead(125, 264, R.string.DM_theApostlesCreed, R.raw.dmtheapostlescreed, VIBE_SHORT));

            /***   First Decade:  "For the sake of his sorrowful passion have mercy on us and on the whole world."
             *  + Eternal Father   */
            DivineMercyBeadArrayList.add(new Bead(96, 239, R.string.DM_1, R.raw.decade1, VIBE_LONG));
            // The decade label and Eternal Father share (96, 239), so stepping from one to the
            // other stays on the same point.
            DivineMercyBeadArrayList.add(new Bead(96, 239, R.string.DM_eternalFather, R.raw.eternalfather, VIBE_LONG));
            // These ten coordinates are the same ones used for the rosary's first decade, so both
            // lists trace the same path around the beads.
            DivineMercyBeadArrayList.add(new Bead(125, 225, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 2 */
            DivineMercyBeadArrayList.add(new Bead(134, 221, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 3 */
            DivineMercyBeadArrayList.add(new Bead(143, 215, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /** 4 */
            DivineMercyBeadArrayList.add(new Bead(151, 208, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 5 */
            DivineMercyBeadArrayList.add(new Bead(159, 202, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /** 6 */
            DivineMercyBeadArrayList.add(new Bead(166, 194, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 7 */
            DivineMercyBeadArrayList.add(new Bead(172, 186, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 8 */
            DivineMercyBeadArrayList.add(new Bead(177, 178, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /** 9 */
            DivineMercyBeadArrayList.add(new Bead(181, 169, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 10 */
            DivineMercyBeadArrayList.add(new Bead(184, 159, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));


            /**   Second Decade:  On the large beads "Eternal Father, ..."
             *  + For the sake ....  */
            DivineMercyBeadArrayList.add(new Bead(188, 139, R.string.DM_2, R.raw.decade2, VIBE_LONG));
            // The second decade label is index 16: the 4 opening entries plus the 12 of the first
            // decade.
            DivineMercyBeadArrayList.add(new Bead(188, 139, R.string.DM_eternalFather, R.raw.eternalfather, VIBE_LONG));

            /** 1 */
            DivineMercyBeadArrayList.add(new Bead(188, 119, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 2 */
            DivineMercyBeadArrayList.add(new Bead(188, 109, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /** 3 */
            DivineMercyBeadArrayList.add(new Bead(188, 99, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 4 */
            DivineMercyBeadArrayList.add(new Bead(187, 88, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 5 */
            DivineMercyBeadArrayList.add(new Bead(187, 78, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /** 6 */
            DivineMercyBeadArrayList.add(new Bead(186, 69, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 7 */
            DivineMercyBeadArrayList.add(new Bead(184, 59, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /** 8 */
            DivineMercyBeadArrayList.add(new Bead(182, 49, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 9 */
            DivineMercyBeadArrayList.add(new Bead(179, 39, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /** 10 */
            DivineMercyBeadArrayList.add(new Bead(175, 30, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));


            /**  Third Decade:  On the large beads "Eternal Father, ..."
             * + For the sake ....  */
            DivineMercyBeadArrayList.add(new Bead(162, 16, R.string.DM_3, R.raw.decade3, VIBE_LONG));
            // The third decade label is index 28.
            DivineMercyBeadArrayList.add(new Bead(162, 16, R.string.DM_eternalFather, R.raw.eternalfather, VIBE_LONG));

            /**  1 */
            DivineMercyBeadArrayList.add(new Bead(144, 10, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  2 */
            DivineMercyBeadArrayList.add(new Bead(134, 8, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  3 */
            DivineMercyBeadArrayList.add(new Bead(123, 7, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  4 */
            DivineMercyBeadArrayList.add(new Bead(113, 6, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  5 */
            DivineMercyBeadArrayList.add(new Bead(102, 5, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  6 */
            DivineMercyBeadArrayList.add(new Bead(92, 5, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  7 */
            DivineMercyBeadArrayList.add(new Bead(81, 6, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  8 */
            DivineMercyBeadArrayList.add(new Bead(71, 7, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  9 */
            DivineMercyBeadArrayList.add(new Bead(60, 8, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  10 */
            DivineMercyBeadArrayList.add(new Bead(50, 10, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));


            /**  Fourth Decade:  On the large beads "Eternal Father, ..."
             * + For the sake ....  */
            DivineMercyBeadArrayList.add(new Bead(33, 16, R.string.DM_4, R.raw.decade4, VIBE_LONG));
            // The fourth decade label is index 40.
            DivineMercyBeadArrayList.add(new Bead(33, 16, R.string.DM_eternalFather, R.raw.eternalfather, VIBE_LONG));

            /**  1 */
            DivineMercyBeadArrayList.add(new Bead(20, 30, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  2 */
            DivineMercyBeadArrayList.add(new Bead(16, 39, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  3 */
            DivineMercyBeadArrayList.add(new Bead(13, 49, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  4 */
            DivineMercyBeadArrayList.add(new Bead(10, 59, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  5 */
            DivineMercyBeadArrayList.add(new Bead(9, 69, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  6 */
            DivineMercyBeadArrayList.add(new Bead(8, 79, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  7 */
            DivineMercyBeadArrayList.add(new Bead(7, 89, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  8 */
            DivineMercyBeadArrayList.add(new Bead(7, 99, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  9 */
            DivineMercyBeadArrayList.add(new Bead(7, 109, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  10 */
            DivineMercyBeadArrayList.add(new Bead(7, 119, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  Fifth Decade:  On the large beads "Eternal Father, ..."
             * + For the sake ....  */
            DivineMercyBeadArrayList.add(new Bead(7, 139, R.string.DM_5, R.raw.decade5, VIBE_LONG));
            // The fifth decade label is index 52, and its tenth bead ends at index 63.
            DivineMercyBeadArrayList.add(new Bead(7, 139, R.string.DM_eternalFather, R.raw.eternalfather, VIBE_LONG));

            /**  1 */
            DivineMercyBeadArrayList.add(new Bead(10, 159, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  2 */
            DivineMercyBeadArrayList.add(new Bead(13, 169, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  3 */
            DivineMercyBeadArrayList.add(new Bead(18, 178, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  4 */
            DivineMercyBeadArrayList.add(new Bead(23, 186, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  5 */
            DivineMercyBeadArrayList.add(new Bead(30, 194, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  6 */
            DivineMercyBeadArrayList.add(new Bead(36, 202, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  7 */
            DivineMercyBeadArrayList.add(new Bead(44, 208, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));

            /**  8 */
            DivineMercyBeadArrayList.add(new Bead(52, 215, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  9 */
            DivineMercyBeadArrayList.add(new Bead(60, 221, R.string.DM_forTHeSake, R.raw.forthesake, VIBE_SHORT));

            /**  10 */
            DivineMercyBeadArrayList.add(new Bead(70, 225, R.string.DM_forTHeSake, R.raw.forthesake2, VIBE_SHORT));


            /**  End prayers.
             "Holy God, Holy Mighty One, Holy Immortal One, have mercy on us and on the whole world."
             "Sign of the Cross." */
            DivineMercyBeadArrayList.add(new Bead(96, 239, R.string.DM_holyGod, R.raw.holygod, VIBE_LONG));
            // The three ending entries, indices 64 to 66, all sit at (96, 239), the point where
            // the first decade began.
            DivineMercyBeadArrayList.add(new Bead(96, 239, R.string.DM_theSignOfTheCross, R.raw.thesignofthecross, VIBE_SHORT));
            // This is the last index, 66, so moveToNextBeadSequence stops here because it equals
            // size - 1.
            DivineMercyBeadArrayList.add(new Bead(96, 239, R.string.DM_endOfDivineMercyPrayer, NONE, VIBE_SHORT));

            /*  Assign as current array.  */
            RosaryBeadArrayList = DivineMercyBeadArrayList;
        }
        else { /*   Order of Prayers for the rosary:
                    opening prayers, 5 decades each preceded by its mystery,
                    then the closing prayers.
                    Entries with a mystery number instead of a string id have no audio. */

            /**  1st bead = {The Sign of the Cross}, {The Apostles Creed} */
            RosaryBeadArrayList.add(new Bead(51, 256, R.string.theSignOfTheCross, R.raw.signofthecross, VIBE_SHORT));
            // The rosary branch builds 81 entries, indices 0 to 80. The first two share (51, 256),
            // so the Creed follows the Sign of the Cross without moving.
            RosaryBeadArrayList.add(new Bead(51, 256, R.string.theApostlesCreed, R.raw.theapostlescreed, VIBE_LONG));

            /**  2nd bead = "One Our Father's",   */
            RosaryBeadArrayList.add(new Bead(82, 261, R.string.theLordsPrayer, R.raw.thelordsprayer, VIBE_LONG));

            /**  "Three Hail Mary's", "One Glory Be", first mystery, "The Our Father" pre decade */
            RosaryBeadArrayList.add(new Bead(102, 269, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));                 /* bead 1/3*/
            RosaryBeadArrayList.add(new Bead(114, 269, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(125, 264, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));               /*  bead 3/3*/
            // The Glory Be sits at its own point (116, 248), between the three Hail Marys and the
            // first mystery.
            RosaryBeadArrayList.add(new Bead(116, 248, R.string.gloryBeToTheFather, R.raw.glorybe, VIBE_LONG));
            // The first mystery is index 7 and its Our Father is index 8 at the same point, so the
            // first Hail Mary of decade one is index 9.
            RosaryBeadArrayList.add(new Bead(96,  239, FIRST_MYSTERY, NONE, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(96,  239, R.string.theLordsPrayer, R.raw.thelordsprayer, VIBE_LONG));

            /**  Decade #1.  10 "Hail Mary's", 1 "Glory Be" */
            RosaryBeadArrayList.add(new Bead(125, 225, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));             /*  bead 1/10*/
            RosaryBeadArrayList.add(new Bead(134, 221, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(143, 215, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(151, 208, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(159, 202, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(166, 194, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(172, 186, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(177, 178, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(181, 169, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(184, 159, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));      /*  bead 10/10*/
            // The Glory Be at index 19 takes the point (188, 139), where the next three entries
            // also sit.
            RosaryBeadArrayList.add(new Bead(188, 139, R.string.gloryBeToTheFather, R.raw.glorybe, VIBE_LONG));

            /*  put the mystery here! */
            RosaryBeadArrayList.add(new Bead(188, 139, R.string.ohMyJesus, R.raw.fatimaprayer, VIBE_SHORT));
            // SECOND_MYSTERY goes in the string-id slot, with NONE as the audio id.
            RosaryBeadArrayList.add(new Bead(188, 139, SECOND_MYSTERY, NONE, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(188, 139, R.string.theLordsPrayer, R.raw.thelordsprayer, VIBE_LONG));

             /*  Decade #2.  10 Hail Mary's, Glory Be, Mystery  */
            RosaryBeadArrayList.add(new Bead(188, 119, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(188, 109, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(188, 99, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(187, 88, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(187, 78, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(186, 69, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(184, 59, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(182, 49, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(179, 39, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(175, 30, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(162, 16, R.string.gloryBeToTheFather, R.raw.glorybe, VIBE_LONG));

            /*  put mystery here */
            RosaryBeadArrayList.add(new Bead(162, 16, R.string.ohMyJesus, R.raw.fatimaprayer, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(162, 16, THIRD_MYSTERY, NONE, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(162, 16, R.string.theLordsPrayer, R.raw.thelordsprayer, VIBE_LONG));

            /*  Decade #3.  10 Hail Mary's, Glory Be, Mystery */
            RosaryBeadArrayList.add(new Bead(144, 10, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(134, 8, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(123, 7, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(113, 6, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(102, 5, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(92, 5, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(81, 6, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(71, 7, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(60, 8, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(50, 10, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(33, 16, R.string.gloryBeToTheFather, R.raw.glorybe, VIBE_LONG));

            /*  put mystery here */
            RosaryBeadArrayList.add(new Bead(33, 16, R.string.ohMyJesus, R.raw.fatimaprayer, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(33, 16, FOURTH_MYSTERY, NONE, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(33, 16, R.string.theLordsPrayer, R.raw.thelordsprayer, VIBE_LONG));

            /*  Decade #4.  10 Hail Mary's, Glory Be, Mystery  */
            RosaryBeadArrayList.add(new Bead(20, 30, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(16, 39, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(13, 49, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(10, 59, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(9, 69, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(8, 79, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(7, 89, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(7, 99, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(7, 109, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(7, 119, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(7, 139, R.string.gloryBeToTheFather, R.raw.glorybe, VIBE_LONG));

            /*  put mystery here */
            RosaryBeadArrayList.add(new Bead(7, 139, R.string.ohMyJesus, R.raw.fatimaprayer, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(7, 139, FIFTH_MYSTERY, NONE, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(7, 139, R.string.theLordsPrayer, R.raw.thelordsprayer, VIBE_LONG));

            /*  Decade #5.  10 Hail Mary's, Glory Be, Mystery  */
            RosaryBeadArrayList.add(new Bead(10, 159, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(13, 169, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(18, 178, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(23, 186, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(30, 194, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(36, 202, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(44, 208, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(52, 215, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(60, 221, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(70, 225, R.string.theHailMary, R.raw.hailmary, VIBE_SHORT));

            /*  Closing prayers */
            RosaryBeadArrayList.add(new Bead(96, 239, R.string.gloryBeToTheFather, R.raw.glorybe, VIBE_LONG));
            RosaryBeadArrayList.add(new Bead(96, 239, R.string.ohMyJesus, R.raw.fatimaprayer, VIBE_SHORT));
            RosaryBeadArrayList.add(new Bead(96, 239, R.string.hailHolyQueen, R.raw.hailholyqueen, VIBE_LONG));
            RosaryBeadArrayList.add(new Bead(96, 239, R.string.rosaryPrayer, R.raw.rosaryprayer, VIBE_LONG));
            RosaryBeadArrayList.add(new Bead(96, 239, R.string.theSignOfTheCross, R.raw.signofthecross, VIBE_SHORT));
            // The final index, 80, passes NONE for both the audio and the vibration value, whereas
            // the Divine Mercy final entry passes VIBE_SHORT.
            RosaryBeadArrayList.add(new Bead(96, 239, R.string.endOfRosaryPrayer, NONE, NONE));
        }
    }

    /******** Simply bring back Bead object from arraylist at a specified bead array position.  */
    public Bead getBeadPosition(int pos) {
        // Reads any index without moving the cursor. Unlike setSequenceBeadPosition it does not
        // clamp, so an index outside 0 to size - 1 makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return RosaryBeadArrayList.get(pos);
    }

    /******** return bead at the current sequence position */
    public Bead getSequenceBeadPosition() {
        // Both lists are non-empty and the methods below keep the cursor between 0 and size - 1,
        // so this get succeeds as long as sequenceCounter is changed only through them.
        return RosaryBeadArrayList.get(sequenceCounter);
    }

    /** * set a specific bead, out-of-range positions go to the last bead */
    public void setSequenceBeadPosition(int pos) {
        // With the 81-entry rosary, pos 40 sets the cursor to 40, while pos 81 and pos -1 both
        // become 80. A negative value therefore jumps to the end, not the start.
        if (pos < RosaryBeadArrayList.size() && pos >= 0)
            sequenceCounter = pos;
        else
            sequenceCounter = (RosaryBeadArrayList.size() - 1);
    }

    /**
     * Returns the cursor index, not a Bead; use it with getBeadPosition to read entries near the
     * cursor.
     */
    public int BeadGetCurrentSequenceBeadPosition() {

        return sequenceCounter;
    }

    /** * checks for end of bead sequence, then moves to next one.  */
    public void moveToNextBeadSequence() {
        // At the last index (80 for the rosary, 66 for the chaplet) this does nothing, so repeated
        // calls stay on the end entry instead of wrapping.
        if (sequenceCounter < RosaryBeadArrayList.size() - 1)
            sequenceCounter++;
    }
    /**** moves to previous bead */
    public void moveToPreviousBeadSequence() {
        // At index 0 this does nothing, and there is no wrap to the end.
        if (sequenceCounter > 0)
            sequenceCounter--;
    }

    /************* Resets bead sequence back to 0, start of sequence */
    public void ResetBeadSequence() {
        // Only the cursor resets; the list built by the constructor is kept.
        sequenceCounter  = 0;
    }
}
