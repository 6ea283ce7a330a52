/*
 * Masks filtered words in a chat message and returns the masked string as the Callable result.
 * filter_anywhere entries are matched in a compacted copy that skips separators, so a match can
 * span punctuation or spaces. filter_whole_word entries match only between spaces or the ends of
 * the text. Both passes set one shared per-character flag array, and each run of flagged
 * characters becomes a single "***".
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.util.DeviceUtil;

import java.util.concurrent.Callable;

class CensorTask implements Callable {
    final MobileStreamLayout view;
    final String text;

    CensorTask(MobileStreamLayout view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public Object call() {
        return censorText();
    }

    public String censorText() {
        String[] anywhere = view.getResources().getStringArray(R.array.filter_anywhere);
        String[] whole = view.getResources().getStringArray(R.array.filter_whole_word);

        // Entries are compared exactly as written against this lowercased copy, so only lowercase
        // entries can match.
        String copy = text.toLowerCase();
        boolean[] censored = new boolean[text.length()]; // this will tell us which characters to censor
        char[] nospace = new char[copy.length()];
        // index maps each kept position back to its offset in the text, and n counts the kept
        // characters.
        int[] index = new int[copy.length()];

        int n = 0;
        for (int i = 0; i < copy.length(); i++) {
            if (!"(){},.;!?#$%^&*<>|/\\'\" ".contains("" + copy.charAt(i))) {
                // Separators are always dropped. When the English-locale check is true, anything
                // that is not a letter, digits included, is dropped as well.
                if (!DeviceUtil.isEnglishLocale() || Character.isLetter(copy.charAt(i))) {
                    nospace[n] = copy.charAt(i);
                    index[n++] = i;
                }
            }
        }

        // anywhere
        for (String word : anywhere) {
            for (int i = 0; i <= n - word.length(); i++) {
                boolean match = true;
                for (int k = 0; k < word.length(); k++) {
                    if (nospace[i + k] != word.charAt(k)) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    // Marks everything from the first matched character's offset to the last
                    // one's, separators included: for "b.a.d" and the entry "bad", index is
                    // [0,2,4], so offsets 0 to 4 are censored.
                    for (int k = index[i]; k <= index[i + word.length() - 1]; k++) {
                        censored[k] = true;
                    }
                }
            }
        }

        // whole word
        for (int i = 0; i < copy.length(); i++) {
            boolean begin = i == 0 || copy.charAt(i - 1) == ' ';
            if (begin) {
                for (String word : whole) {
                    if (word.length() + i <= copy.length()) {
                        boolean match = true;
                        for (int k = 0; k < word.length(); k++) {
                            if (copy.charAt(i + k) != word.charAt(k)) {
                                match = false;
                                break;
                            }
                        }
                        if (match) {
                            // Only a space or the end of the text counts as a boundary, so in "so
                            // bad!" the entry "bad" is left alone because '!' follows it.
                            boolean end = (word.length() + i == copy.length()) || copy.charAt(word.length() + i) == ' ';
                            if (end) {
                                for (int k = i; k < word.length() + i; k++) {
                                    censored[k] = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        // now build replacement string
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            if (censored[i]) {
                buffer.append("***");
                while (i < text.length() && censored[i]) {
                    i++;
                }
                // Steps back one, because the loop's i++ would otherwise skip the first unflagged
                // character after the run; a run of any length yields exactly three asterisks.
                i--;
            } else {
                buffer.append(text.charAt(i));
            }
        }
        return buffer.toString();
    }
}
