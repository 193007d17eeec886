/*
 * Prints a protobuf-lite style message as indented text format by reflection. printMessage gathers
 * the message class's setter, has and getter methods and walks the getters in sorted name order.
 * It hands each field that is set, or not at its default, to appendField. appendField writes one
 * line per value, flattens lists and maps into repeated entries, and recurses into nested messages
 * through printMessage with two more spaces of indent. Extension fields and then unknown fields
 * follow the regular fields.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
   /**
    * Holds 80 spaces; appendIndent copies slices of it, so no new string is built per call.
    */
   public static final char[] INDENT_BUFFER = new char[80];

   static {
      Arrays.fill(INDENT_BUFFER, ' ');
   }

   public static void appendField(StringBuilder builder, int indent, String name, Object value) {
      // A list prints as repeated fields with the same name, one line per element; for example,
      // tags [a, b] gives two "tags" lines.
      if (value instanceof List) {
         for (Object element : (List<?>) value) {
            appendField(builder, indent, name, element);
         }
         return;
      }
      // Each map entry prints as its own block named after the field, holding key and value lines.
      if (value instanceof Map) {
         for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            appendField(builder, indent, name, entry);
         }
         return;
      }
      // Every field starts on a new line, so the output begins with a newline and a closing brace
      // needs its own newline.
      builder.append('\n');
      appendIndent(indent, builder);
      if (!name.isEmpty()) {
         // Converts camelCase to snake_case
         StringBuilder snakeCase = new StringBuilder();
         // For example, "errorCode" becomes "error_code" and "URL" becomes "u_r_l"; an empty name
         // is left as is.
         snakeCase.append(Character.toLowerCase(name.charAt(0)));
         for (int index = 1; index < name.length(); index++) {
            char current = name.charAt(index);
            if (Character.isUpperCase(current)) {
               snakeCase.append("_");
            }
            snakeCase.append(Character.toLowerCase(current));
         }
         name = snakeCase.toString();
      }
      builder.append(name);
      if (value instanceof String) {
         builder.append(": \"");
         String text = (String) value;
         // Strings go through the same byte escaping as ByteString2 values, using their UTF-8
         // encoding.
         builder.append(Result.escapeBytes(new ByteArrayWrapper(text.getBytes(Charsets.UTF_8))));
         builder.append('"');
         return;
      }
      if (value instanceof ByteString2) {
         builder.append(": \"");
         builder.append(Result.escapeBytes((ByteString2) value));
         builder.append('"');
         return;
      }
      if (value instanceof ProtoMessageBase) {
         builder.append(" {");
         // Nested messages print recursively two spaces deeper, then close with a brace at the
         // current indent.
         printMessage((ProtoMessageBase) value, builder, indent + 2);
         builder.append("\n");
         appendIndent(indent, builder);
         builder.append("}");
         return;
      }
      if (value instanceof Map.Entry) {
         builder.append(" {");
         Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
         int innerIndent = indent + 2;
         appendField(builder, innerIndent, "key", entry.getKey());
         appendField(builder, innerIndent, "value", entry.getValue());
         builder.append("\n");
         appendIndent(indent, builder);
         builder.append("}");
         return;
      }
      // Anything else, such as numbers, booleans and enums, prints through String.valueOf after a
      // colon.
      builder.append(": ");
      builder.append(value);
   }

   public static void appendIndent(int indent, StringBuilder builder) {
      // Indentation is written in slices of at most 80 spaces; for example, 170 appends 80, 80,
      // then 10, and zero or a negative indent writes nothing.
      while (indent > 0) {
         int count;
         if (80 <= indent) {
            count = 80;
         } else {
            count = indent;
         }

         builder.append(INDENT_BUFFER, 0, count);
         indent -= count;
      }
   }

   public static void printMessage(MessageLite message, StringBuilder builder, int indent) {
      // Any non-static method starting with "set" counts as a setter; has and get methods are kept
      // only if they are public and take no parameters.
      HashSet<String> setters = new HashSet<>();
      HashMap<String, Method> hasMethods = new HashMap<>();
      // The TreeMap orders getters by name, so fields print alphabetically by getter name, not by
      // field number.
      TreeMap<String, Method> getters = new TreeMap<>();
      Method[] declaredMethods = message.getClass().getDeclaredMethods();
      int unknownIndex = 0;
      for (Method method : declaredMethods) {
         if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
            if (method.getName().startsWith("set")) {
               setters.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
               if (method.getName().startsWith("has")) {
                  hasMethods.put(method.getName(), method);
               } else if (method.getName().startsWith("get")) {
                  getters.put(method.getName(), method);
               }
            }
         }
      }

      for (Map.Entry<String, Method> entry : getters.entrySet()) {
         String name = entry.getKey().substring(3);
         // A getter such as getTagsList that returns java.util.List prints as the repeated field
         // "Tags", later snake-cased to "tags"; getXOrBuilderList and a bare getList are excluded.
         if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
            Method getter = entry.getValue();
            if (getter != null && getter.getReturnType().equals(List.class)) {
               appendField(builder, indent, name.substring(0, name.length() - 4), ProtoMessageBase.invokeGetter(message, getter));
               continue;
            }
         }
         // Map fields need a public, non-deprecated getter that returns java.util.Map; for
         // example, getLabelsMap prints as "Labels" entries.
         if (name.endsWith("Map") && !name.equals("Map")) {
            Method getter = entry.getValue();
            if (getter != null && getter.getReturnType().equals(Map.class)
                    && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
               appendField(builder, indent, name.substring(0, name.length() - 3), ProtoMessageBase.invokeGetter(message, getter));
               continue;
            }
         }
         // A scalar field prints only when a matching setter exists, and getXBytes is skipped when
         // getX also exists, so a string field is not printed twice.
         if (setters.contains("set".concat(name)) && (!name.endsWith("Bytes")
                 || !getters.containsKey("get".concat(name.substring(0, name.length() - 5))))) {
            Method getter = entry.getValue();
            Method hasMethod = hasMethods.get("has".concat(name));
            if (getter != null) {
               Object value = ProtoMessageBase.invokeGetter(message, getter);
               if (hasMethod == null) {
                  // Without a has-method, fields that hold their default value are skipped
                  if (value instanceof Boolean) {
                     if (!(Boolean) value) {
                        continue;
                     }
                  } else if (value instanceof Integer) {
                     if (((Integer) value).intValue() == 0) {
                        continue;
                     }
                  } else if (value instanceof Float) {
                     // Raw-bit comparison means only +0.0 is skipped; -0.0 and NaN still print.
                     // The same holds for doubles below.
                     if (Float.floatToRawIntBits(((Float) value).floatValue()) == 0) {
                        continue;
                     }
                  } else if (value instanceof Double) {
                     if (Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L) {
                        continue;
                     }
                  } else if (value instanceof String) {
                     if (value.equals("")) {
                        continue;
                     }
                  } else if (value instanceof ByteString2) {
                     if (value.equals(ByteString2.EMPTY)) {
                        continue;
                     }
                  } else if (value instanceof MessageLite
                          ? value == (ProtoMessageBase) ((ProtoMessageBase) value).dynamicMethod(6, null)
                          : value instanceof Enum && ((Enum<?>) value).ordinal() == 0) {
                     // Reached when a message value is the very object returned by
                     // dynamicMethod(6, null), or when an enum has ordinal 0.
                     continue;
                  }
               } else if (!(Boolean) ProtoMessageBase.invokeGetter(message, hasMethod)) {
                  continue;
               }
               appendField(builder, indent, name, value);
            }
         }
      }

      // Extension fields stored in the shared state print after the regular fields, each named as
      // "[" + descriptor name + "]".
      if (message instanceof SharedStateHolder) {
         Iterator iterator = ((SharedStateHolder) message).state.entryIterator();
         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            appendField(builder, indent, TextUtil.concat("[", ((FieldDescriptor) entry.getKey()).name, "]"), entry.getValue());
         }
      }

      // Every message reaching here must be a ProtoMessageBase, or the cast throws
      // ClassCastException.
      UnknownFieldSet unknownFields = ((ProtoMessageBase) message).unknownFields;
      if (unknownFields != null) {
         for (; unknownIndex < unknownFields.count; unknownIndex++) {
            // Unknown fields print under their field number, because shifting the tag right by 3
            // drops the wire type; for example, tag 26 gives field 3.
            appendField(builder, indent, String.valueOf(unknownFields.tags[unknownIndex] >>> 3), unknownFields.values[unknownIndex]);
         }
      }
   }
}
