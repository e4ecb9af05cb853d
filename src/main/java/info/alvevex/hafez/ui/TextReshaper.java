/*
 * reshape walks the text once and copies any character not in LETTERS. Each letter is written as
 * its isolated form plus an offset chosen from its nearest non-mark neighbours. The row's form
 * count caps that offset, and a lam followed at once by an alef is written with it as one
 * ligature, so the output is never longer than the input.
 */
package info.alvevex.hafez.ui;

/**
 * Replaces each Persian and Arabic letter by its contextual presentation form, for devices whose
 * text renderer does not join letters. Lam followed by alef becomes one ligature. Other characters
 * and the order of the text are left as they are.
 */
public class TextReshaper {

	/**
	 * Offsets from a row's isolated form, in the order of the presentation forms: beh's isolated
	 * 0xFE8F gives initial 0xFE91, as TextReshaperTest expects.
	 */
	private static final int ISOLATED = 0, FINAL = 1, INITIAL = 2, MEDIAL = 3;

	private static final char LAM = '\u0644';
	private static final char TATWEEL = '\u0640';

	/**
	 * Each row: letter, its isolated form, and how many forms follow from there (isolated, final,
	 * initial, medial). Letters with two forms join only the letter before them.
	 */
	private static final char[][] LETTERS = {
			{ '\u0621', '\uFE80', 1 }, // hamza
			{ '\u0622', '\uFE81', 2 }, // alef with madda
			{ '\u0623', '\uFE83', 2 }, // alef with hamza above
			{ '\u0624', '\uFE85', 2 }, // waw with hamza
			{ '\u0625', '\uFE87', 2 }, // alef with hamza below
			{ '\u0626', '\uFE89', 4 }, // yeh with hamza
			{ '\u0627', '\uFE8D', 2 }, // alef
			{ '\u0628', '\uFE8F', 4 }, // beh
			{ '\u0629', '\uFE93', 2 }, // teh marbuta
			{ '\u062A', '\uFE95', 4 }, // teh
			{ '\u062B', '\uFE99', 4 }, // theh
			{ '\u062C', '\uFE9D', 4 }, // jeem
			{ '\u062D', '\uFEA1', 4 }, // hah
			{ '\u062E', '\uFEA5', 4 }, // khah
			{ '\u062F', '\uFEA9', 2 }, // dal
			{ '\u0630', '\uFEAB', 2 }, // thal
			{ '\u0631', '\uFEAD', 2 }, // reh
			{ '\u0632', '\uFEAF', 2 }, // zain
			{ '\u0633', '\uFEB1', 4 }, // seen
			{ '\u0634', '\uFEB5', 4 }, // sheen
			{ '\u0635', '\uFEB9', 4 }, // sad
			{ '\u0636', '\uFEBD', 4 }, // dad
			{ '\u0637', '\uFEC1', 4 }, // tah
			{ '\u0638', '\uFEC5', 4 }, // zah
			{ '\u0639', '\uFEC9', 4 }, // ain
			{ '\u063A', '\uFECD', 4 }, // ghain
			{ '\u0641', '\uFED1', 4 }, // feh
			{ '\u0642', '\uFED5', 4 }, // qaf
			{ '\u0643', '\uFED9', 4 }, // kaf
			{ '\u0644', '\uFEDD', 4 }, // lam
			{ '\u0645', '\uFEE1', 4 }, // meem
			{ '\u0646', '\uFEE5', 4 }, // noon
			{ '\u0647', '\uFEE9', 4 }, // heh
			{ '\u0648', '\uFEED', 2 }, // waw
			{ '\u0649', '\uFEEF', 2 }, // alef maksura
			{ '\u064A', '\uFEF1', 4 }, // yeh
			{ '\u067E', '\uFB56', 4 }, // peh
			{ '\u0686', '\uFB7A', 4 }, // tcheh
			{ '\u0698', '\uFB8A', 2 }, // jeh
			{ '\u06A9', '\uFB8E', 4 }, // keheh (Persian kaf)
			{ '\u06AF', '\uFB92', 4 }, // gaf
			{ '\u06CC', '\uFBFC', 4 }, // farsi yeh
	};

	/** Alef forms after lam, each with its isolated lam-alef ligature; the final form follows. */
	private static final char[][] LAM_ALEF = {
			{ '\u0622', '\uFEF5' },
			{ '\u0623', '\uFEF7' },
			{ '\u0625', '\uFEF9' },
			{ '\u0627', '\uFEFB' },
	};

	/**
	 * Returns null for anything not listed, such as digits, spaces, marks and the 0 that neighbour
	 * gives at either end.
	 */
	private static char[] letter(char c) {
		for (char[] row : LETTERS)
			if (row[0] == c)
				return row;
		return null;
	}

	/** Harakat and other marks above or below a letter do not break the joining. */
	private static boolean isMark(char c) {
		return (c >= '\u064B' && c <= '\u065F') || c == '\u0670';
	}

	/** True when c takes a joining letter after it. */
	private static boolean joinsNext(char c) {
		char[] row = letter(c);
		// row[2] == 4 means the letter joins both ways; two-form letters like dal join only
		// backwards.
		return c == TATWEEL || (row != null && row[2] == 4);
	}

	/** True when c takes a joining letter before it. */
	private static boolean joinsPrevious(char c) {
		char[] row = letter(c);
		return c == TATWEEL || (row != null && row[2] > 1);
	}

	/** The nearest character that is not a mark, stepping by step from index, or 0 at the end. */
	private static char neighbour(String text, int index, int step) {
		// Stepping over marks keeps a letter joined to its neighbour across a harakat that sits
		// between them.
		for (int i = index + step; i >= 0 && i < text.length(); i += step)
			if (!isMark(text.charAt(i)))
				return text.charAt(i);
		return 0;
	}

	private static char ligature(char alef) {
		for (char[] row : LAM_ALEF)
			if (row[0] == alef)
				return row[1];
		return 0;
	}

	public static String reshape(String text) {
		StringBuilder shaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			char[] row = letter(c);
			if (row == null) {
				shaped.append(c);
				continue;
			}
			boolean afterJoiner = joinsNext(neighbour(text, i, -1));
			// The alef must be the very next character, so a mark between lam and alef leaves two
			// separate letters. ++i consumes the alef, and the ligature takes its final form when
			// the letter before lam joins forward: beh-lam-alef gives 0xFEFB + 1.
			if (c == LAM && i + 1 < text.length() && ligature(text.charAt(i + 1)) != 0) {
				shaped.append((char) (ligature(text.charAt(++i)) + (afterJoiner ? FINAL : ISOLATED)));
				continue;
			}
			// Take teh-seen-dal. Teh has nothing before it and seen accepts a join, so it is
			// INITIAL, 0xFE95 + 2. Seen follows teh and dal accepts a join, so it is MEDIAL,
			// 0xFEB1 + 3. Dal has only two forms, so it gets FINAL, 0xFEA9 + 1.
			int form = ISOLATED;
			if (row[2] > 1 && afterJoiner)
				form = FINAL;
			// Only four-form letters look at the next letter, so a two-form letter stays FINAL or
			// ISOLATED whatever follows it.
			if (row[2] == 4 && joinsPrevious(neighbour(text, i, 1)))
				form = form == FINAL ? MEDIAL : INITIAL;
			shaped.append((char) (row[1] + form));
		}
		return shaped.toString();
	}
}
