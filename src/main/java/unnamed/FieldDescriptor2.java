/*
 * Describes a field by name and by a map from annotation class to annotation instance, with
 * equality and hashing over both parts. The static of helper returns a FieldName built with the
 * constant 22 rather than a FieldDescriptor2, and withoutProperties supplies an empty map.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor2 {
   public final String name;
   /**
    * Keyed by annotation Class; with the empty map from withoutProperties, every lookup in
    * getAnnotation returns null.
    */
   public final Map properties;

   public FieldDescriptor2(String name, Map properties) {
      this.name = name;
      this.properties = properties;
   }

   public static FieldName of(String name) {
      return new FieldName(name, 22);
   }

   public static FieldDescriptor2 withoutProperties(String name) {
      return new FieldDescriptor2(name, Collections.emptyMap());
   }

   public final Annotation getAnnotation(Class annotationType) {
      // The cast throws ClassCastException if the value stored for that key is not an Annotation.
      return (Annotation)this.properties.get(annotationType);
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof FieldDescriptor2)) {
         return false;
      } else {
         FieldDescriptor2 other = (FieldDescriptor2)o;
         return this.name.equals(other.name) && this.properties.equals(other.properties);
      }
   }

   @Override
   public final int hashCode() {
      // Example: a name hash of 10 and a properties hash of 3 give 10 * 31 + 3 = 313; descriptors
      // that are equal produce equal hashes because both parts match.
      return this.properties.hashCode() + this.name.hashCode() * 31;
   }

   @Override
   public final String toString() {
      // Prints only the map values, not the keys: an empty map gives FieldDescriptor{name=x,
      // properties=[]}.
      return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
   }
}
