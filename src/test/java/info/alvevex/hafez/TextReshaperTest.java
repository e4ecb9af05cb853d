/*
 * Checks reshape on short strings against the expected presentation-form code points, written out
 * in full.
 */
package info.alvevex.hafez;

import static org.junit.Assert.assertEquals;

import info.alvevex.hafez.ui.TextReshaper;

import org.junit.Test;

public class TextReshaperTest {

	@Test
	public void lettersTakeTheirFormFromTheirNeighbours() {
		// peh keheh (initial, final); beh alone; seen medial between two dual-joining letters
		assertEquals("\uFB58\uFB8F", TextReshaper.reshape("پک"));
		assertEquals("\uFE8F", TextReshaper.reshape("ب"));
		assertEquals("\uFE97\uFEB4\uFEAA", TextReshaper.reshape("تسد"));
		// farsi yeh and gaf at their Persian code points
		assertEquals("\uFB94\uFBFD", TextReshaper.reshape("گی"));
	}

	@Test
	public void rightJoiningLettersBreakTheJoinAfterThem() {
		// dal, reh, jeh and waw join only the letter before: the letter after them starts anew
		assertEquals("\uFEA9\uFE91\uFEAE\uFB8A\uFEED\uFEE3\uFEE6", TextReshaper.reshape("دبرژومن"));
	}

	@Test
	public void lamAlefBecomesOneLigature() {
		assertEquals("\uFEFB", TextReshaper.reshape("لا"));
		assertEquals("\uFE91\uFEFC", TextReshaper.reshape("بلا"));
		// A lam with no alef after it takes ordinary forms: lam is initial 0xFEDD + 2, meem is
		// medial, and yeh is final 0xFEF1 + 1.
		assertEquals("\uFEDF\uFEE4\uFEF2", TextReshaper.reshape("لمي"));
	}

	@Test
	public void marksAreSkippedAndOtherTextStaysAsItIs() {
		assertEquals("\uFE91\u064E\uFE8E", TextReshaper.reshape("بَا"));
		assertEquals("Hafez 12, ۱۲ - !", TextReshaper.reshape("Hafez 12, ۱۲ - !"));
		assertEquals("\uFEE9 1 \uFEE9", TextReshaper.reshape("ه 1 ه"));
	}
}
