/*
 * Pairs a matcher with the text it searched; both are fixed at construction and exposed as they
 * are.
 */
package unnamed;

import java.util.regex.Matcher;

/** A match found in a text (what Regex.find gives back): the matcher stands on the match. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
