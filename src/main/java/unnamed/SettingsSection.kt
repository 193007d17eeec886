/*
 * Wraps Material3's OutlinedTextField in the app's shared look: full width, a 12dp rounded shape
 * and fixed colours. Callers pass the text and a change callback, so the field is controlled and
 * shows only what the caller stores. A non-null errorMessage goes to the supporting slot. isError
 * alone decides the red border and label.
 */
@file:JvmName("SettingsSection")

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The app's one text field; GlassTextField and WalletTextField hand their arguments to it. A
 * password field hides its text and asks for the password keyboard. The error message shows under
 * the field. Java calls it as SettingsSection.GlassInput, hence the file's JVM name.
 */
@Composable
@JvmName("GlassInput")
fun GlassInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    placeholder: String? = null,
    isPassword: Boolean = false,
    isError: Boolean = false,
    errorMessage: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    minLines: Int = 1,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // fillMaxWidth is added after the caller's modifier, so the field fills whatever width the
    // caller's modifiers leave. errorMessage and isError are independent: a message shows in
    // errorLight even when isError is false. A password field always gets KeyboardType.Password,
    // so keyboardType only counts when isPassword is false. The placeholder and the supporting
    // text are composed only when their strings are non-null.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it, color = TextTertiary) } },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = errorMessage?.let { { Text(it, color = errorLight) } },
        isError = isError,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType),
        singleLine = singleLine,
        minLines = minLines,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = onPrimaryLight,
            unfocusedTextColor = onPrimaryLight,
            focusedBorderColor = brandPrimary,
            unfocusedBorderColor = outlineLight,
            focusedLabelColor = PrimaryLight,
            unfocusedLabelColor = disabledTint,
            cursorColor = brandPrimary,
            errorBorderColor = errorLight,
            errorLabelColor = errorLight,
        ),
    )
}
