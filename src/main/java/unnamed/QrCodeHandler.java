/*
 * One-argument lambda that writes a string into two Compose MutableState holders, with index
 * choosing the behaviour. invoke casts its argument to String and passes it to onScanned. Index 0
 * extracts an address from the text and then sets the second state to false. Every other index
 * stores the raw string and sets the second state to null, except index 5, which sets it to
 * WelcomeView.SHOW_MNEMONIC.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QrCodeHandler extends Lambda<Object> implements ValueCallback {
    /**
     * Values outside 0 to 8 take the default branch, which behaves like cases 1 to 4 and 6 to 8.
     */
    public final int index;
    public final MutableState result;
    public final MutableState isLoading;

    public QrCodeHandler(final MutableState result, final MutableState isLoading, final int index) {
        super(1);
        this.index = index;
        this.result = result;
        this.isLoading = isLoading;
    }

    public final void onScanned(final String s) {
        switch (this.index) {
            case 0: {
                String address = null;
                // The input is trimmed first, and the case-sensitive prefix checks run in order,
                // so "quant:abc?x" yields "abc" while "quantabc?x" reaches the bare "quant" branch
                // and yields "quantabc".
                final String code = StringsKt.trim(s).toString();
                if (StringsKt.startsWith(code, "quant:", false)) {
                    // The prefix was just matched, so substringAfter always finds it; everything
                    // from '?' on is dropped, as in "qsn:abc?amount=5" giving "abc".
                    final String rest = StringsKt.substringAfter(code, "quant:", code);
                    address = StringsKt.substringBefore(rest, "?", rest);
                }
                else if (StringsKt.startsWith(code, "qsn:", false)) {
                    final String rest = StringsKt.substringAfter(code, "qsn:", code);
                    address = StringsKt.substringBefore(rest, "?", rest);
                }
                else if (StringsKt.startsWith(code, "ethereum:", false)) {
                    final String rest = StringsKt.substringAfter(code, "ethereum:", code);
                    // This branch also cuts at '@' before cutting at '?', so a remainder of
                    // "0xab@1?value=2" gives "0xab".
                    final String beforeChain = StringsKt.substringBefore(rest, "@", rest);
                    address = StringsKt.substringBefore(beforeChain, "?", beforeChain);
                }
                else if (StringsKt.startsWith(code, "ton://transfer/", false)) {
                    final String rest = StringsKt.substringAfter(code, "ton://transfer/", code);
                    address = StringsKt.substringBefore(rest, "?", rest);
                }
                else if (StringsKt.startsWith(code, "quant", false)) {
                    address = StringsKt.substringBefore(code, "?", code);
                }
                else if (StringsKt.startsWith(code, "0x", false) && code.length() >= 42) {
                    address = StringsKt.take(code, 42);
                }
                else if (!StringsKt.startsWith(code, "EQ", false) && !StringsKt.startsWith(code, "UQ", false) || code.length() < 48) {
                    // no known prefix: look for an address anywhere in the text
                    final Pattern compile = Pattern.compile("quant[a-z0-9]+");
                    // Patterns are tried in turn and the first match of the first pattern that
                    // matches wins: a lowercase "quant" token, then "0x" with 40 hex digits, then
                    // "EQ" or "UQ" followed by 46 more characters.
                    final Matcher matcher = compile.matcher(code);
                    RegexMatch match;
                    if (!matcher.find(0)) {
                        match = null;
                    }
                    else {
                        match = new RegexMatch(matcher, code);
                    }
                    if (match != null) {
                        address = match.matcher.group();
                    }
                    else {
                        final Pattern compile2 = Pattern.compile("0x[a-fA-F0-9]{40}");
                        final Matcher matcher2 = compile2.matcher(code);
                        RegexMatch match2;
                        if (!matcher2.find(0)) {
                            match2 = null;
                        }
                        else {
                            match2 = new RegexMatch(matcher2, code);
                        }
                        if (match2 != null) {
                            address = match2.matcher.group();
                        }
                        else {
                            final Pattern compile3 = Pattern.compile("[EU]Q[A-Za-z0-9_-]{46}");
                            final Matcher matcher3 = compile3.matcher(code);
                            RegexMatch match3;
                            if (!matcher3.find(0)) {
                                match3 = null;
                            }
                            else {
                                match3 = new RegexMatch(matcher3, code);
                            }
                            if (match3 != null) {
                                address = match3.matcher.group();
                            }
                        }
                    }
                }
                else {
                    address = StringsKt.take(code, 48);
                }
                // When nothing matched, result keeps its previous value, but the second state is
                // still set to false.
                if (address != null) {
                    this.result.setValue(address);
                }
                this.isLoading.setValue(Boolean.FALSE);
                return;
            }
            case 1: {
                this.result.setValue(s);
                this.isLoading.setValue(null);
                return;
            }
            case 2: {
                this.result.setValue(s);
                this.isLoading.setValue(null);
                return;
            }
            case 3: {
                this.result.setValue(s);
                this.isLoading.setValue(null);
                return;
            }
            case 4: {
                this.result.setValue(s);
                this.isLoading.setValue(null);
                return;
            }
            case 5: {
                this.result.setValue(s);
                this.isLoading.setValue(WelcomeView.SHOW_MNEMONIC);
                return;
            }
            case 6: {
                this.result.setValue(s);
                this.isLoading.setValue(null);
                return;
            }
            case 7: {
                this.result.setValue(s);
                this.isLoading.setValue(null);
                return;
            }
            case 8: {
                this.result.setValue(s);
                this.isLoading.setValue(null);
                return;
            }
            default: {
                this.result.setValue(s);
                this.isLoading.setValue(null);
                return;
            }
        }
    }

    @Override
    public final Object invoke(final Object o) {
        // A non-String argument fails the cast with ClassCastException; the lambda always returns
        // Unit.
        this.onScanned((String)o);
        return Unit.INSTANCE;
    }
}
