package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

// One creator for several parcel types; kind picks the type that is read or allocated.
public final class ParcelableCreators implements Parcelable.Creator {
   public final int kind;

   public ParcelableCreators(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int kind = this.kind;
      // In every case the low 16 bits of a field header, taken as a char, are the field id.
      switch (kind) {
         case 0: {
            int intValue = 0;
            String[] strings = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     intValue = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0002':
                     strings = SafeParcelReader.createStringArray(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new StringListItem(
                    intValue,
                    strings
            );
         }
         case 1: {
            int firstInt = 0;
            int secondInt = 0;
            String firstString = null;
            String secondString = null;
            byte[] bytes = null;
            Point[] points = null;
            ScopedStringItem scopedItem = null;
            IndexedItem indexedItem = null;
            StringPairItem stringPair = null;
            TripleItem tripleItem = null;
            StringPairItemAlt stringPairAlt = null;
            GeoPointParcelable geoPoint = null;
            TwoStringsItem twoStringsItem = null;
            ContactInfoParcel contactInfo = null;
            FourteenStringItem fourteenStrings = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     firstInt = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0002':
                     firstString = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0003':
                     secondString = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0004':
                     bytes = SafeParcelReader.createByteArray(parcel, header);
                     break;
                  case '\u0005':
                     points = (Point[]) SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
                     break;
                  case '\u0006':
                     secondInt = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0007':
                     scopedItem = (ScopedStringItem) SafeParcelReader.createTypedObject(parcel, header, ScopedStringItem.CREATOR);
                     break;
                  case '\b':
                     indexedItem = (IndexedItem) SafeParcelReader.createTypedObject(parcel, header, IndexedItem.CREATOR);
                     break;
                  case '\t':
                     stringPair = (StringPairItem) SafeParcelReader.createTypedObject(parcel, header, StringPairItem.CREATOR);
                     break;
                  case '\n':
                     tripleItem = (TripleItem) SafeParcelReader.createTypedObject(parcel, header, TripleItem.CREATOR);
                     break;
                  case '\u000b':
                     stringPairAlt = (StringPairItemAlt) SafeParcelReader.createTypedObject(parcel, header, StringPairItemAlt.CREATOR);
                     break;
                  case '\f':
                     geoPoint = (GeoPointParcelable) SafeParcelReader.createTypedObject(parcel, header, GeoPointParcelable.CREATOR);
                     break;
                  case '\r':
                     twoStringsItem = (TwoStringsItem) SafeParcelReader.createTypedObject(parcel, header, TwoStringsItem.CREATOR);
                     break;
                  case '\u000e':
                     contactInfo = (ContactInfoParcel) SafeParcelReader.createTypedObject(parcel, header, ContactInfoParcel.CREATOR);
                     break;
                  case '\u000f':
                     fourteenStrings = (FourteenStringItem) SafeParcelReader.createTypedObject(parcel, header, FourteenStringItem.CREATOR);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BarcodeParcel(
                    firstInt,
                    firstString,
                    secondString,
                    bytes,
                    points,
                    secondInt,
                    scopedItem,
                    indexedItem,
                    stringPair,
                    tripleItem,
                    stringPairAlt,
                    geoPoint,
                    twoStringsItem,
                    contactInfo,
                    fourteenStrings
            );
         }
         case 2: {
            int intValue = 0;
            boolean flag = false;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     intValue = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0002':
                     flag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new FlagItem(intValue, flag);
         }
         case 3: {
            int sixth = 0;
            boolean flag = false;
            String text = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int first = 0;
            int second = 0;
            int third = 0;
            int fourth = 0;
            int fifth = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     first = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0002':
                     second = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0003':
                     third = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0004':
                     fourth = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0005':
                     fifth = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0006':
                     sixth = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0007':
                     flag = SafeParcelReader.readBoolean(parcel, header);
                     break;
                  case '\b':
                     text = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new IntRangeItem(
                     first,
                     second,
                     third,
                     fourth,
                     fifth,
                     sixth,
                     flag,
                     text
            );
         }
         case 4: {
               String first = null;
               String second = null;
               String third = null;
               String fourth = null;
               String fifth = null;
               IntRangeItem firstRange = null;
               IntRangeItem secondRange = null;
               int end = SafeParcelReader.validateObjectHeader(parcel);

               while (parcel.dataPosition() < end) {
                  int header = parcel.readInt();
                  switch ((char) header) {
                     case '\u0001':
                        first = SafeParcelReader.createString(parcel, header);
                        break;
                     case '\u0002':
                        second = SafeParcelReader.createString(parcel, header);
                        break;
                     case '\u0003':
                        third = SafeParcelReader.createString(parcel, header);
                        break;
                     case '\u0004':
                        fourth = SafeParcelReader.createString(parcel, header);
                        break;
                     case '\u0005':
                        fifth = SafeParcelReader.createString(parcel, header);
                        break;
                     case '\u0006':
                        firstRange = (IntRangeItem) SafeParcelReader.createTypedObject(parcel, header, IntRangeItem.CREATOR);
                        break;
                     case '\u0007':
                        secondRange = (IntRangeItem) SafeParcelReader.createTypedObject(parcel, header, IntRangeItem.CREATOR);
                        break;
                     default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                  }
               }

               SafeParcelReader.ensureAtEnd(parcel, end);
               return new TwoStringsItem(first, second, third, fourth, fifth, firstRange, secondRange);
         }
         case 5: {
            SevenStringItem sevenStrings = null;
            String firstString = null;
            String secondString = null;
            IndexedItem[] indexedItems = null;
            ScopedStringItem[] scopedItems = null;
            String[] strings = null;
            StringListItem[] stringLists = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     sevenStrings = (SevenStringItem) SafeParcelReader.createTypedObject(parcel, header, SevenStringItem.CREATOR);
                     break;
                  case '\u0002':
                     firstString = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0003':
                     secondString = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0004':
                     indexedItems = (IndexedItem[]) SafeParcelReader.createTypedArray(parcel, header, IndexedItem.CREATOR);
                     break;
                  case '\u0005':
                     scopedItems = (ScopedStringItem[]) SafeParcelReader.createTypedArray(parcel, header, ScopedStringItem.CREATOR);
                     break;
                  case '\u0006':
                     strings = SafeParcelReader.createStringArray(parcel, header);
                     break;
                  case '\u0007':
                     stringLists = (StringListItem[]) SafeParcelReader.createTypedArray(parcel, header, StringListItem.CREATOR);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ContactInfoParcel(sevenStrings, firstString, secondString, indexedItems, scopedItems, strings, stringLists);
         }
         case 6: {
            String first = null;
            String second = null;
            String third = null;
            String fourth = null;
            String fifth = null;
            String sixth = null;
            String seventh = null;
            String eighth = null;
            String ninth = null;
            String tenth = null;
            String eleventh = null;
            String twelfth = null;
            String thirteenth = null;
            String fourteenth = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     first = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0002':
                     second = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0003':
                     third = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0004':
                     fourth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0005':
                     fifth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0006':
                     sixth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0007':
                     seventh = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\b':
                     eighth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\t':
                     ninth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\n':
                     tenth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u000b':
                     eleventh = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\f':
                     twelfth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\r':
                     thirteenth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u000e':
                     fourteenth = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new FourteenStringItem(
                     first,
                     second,
              third,
              fourth,
              fifth,
              sixth,
              seventh,
              eighth,
              ninth,
              tenth,
              eleventh,
              twelfth,
              thirteenth,
              fourteenth
            );
         }
         case 7: {
            int intValue = 0;
            String first = null;
            String second = null;
            String third = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     intValue = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0002':
                     first = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0003':
                     second = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0004':
                     third = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ScopedStringItem(
               intValue, first, second, third
            );
         }
         case 8: {
            double first = 0.0;
            double second = 0.0;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     first = SafeParcelReader.readDouble(parcel, header);
                     break;
                  case '\u0002':
                     second = SafeParcelReader.readDouble(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GeoPointParcelable(first, second);
         }
         case 9: {
            String first = null;
            String second = null;
            String third = null;
            String fourth = null;
            String fifth = null;
            String sixth = null;
            String seventh = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     first = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0002':
                     second = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0003':
                     third = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0004':
                     fourth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0005':
                     fifth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0006':
                     sixth = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0007':
                     seventh = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SevenStringItem(
               first, second, third, fourth, fifth, sixth, seventh
            );
         }
         case 10: {
            int intValue = 0;
            String text = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     intValue = SafeParcelReader.readInt(parcel, header);
                     break;
                  case '\u0002':
                     text = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new IndexedItem(intValue, text);
         }
         case 11: {
            String first = null;
            String second = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     first = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0002':
                     second = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new StringPairItem(first, second);
         }
         case 12: {
            String first = null;
            String second = null;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     first = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0002':
                     second = SafeParcelReader.createString(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new StringPairItemAlt(first, second);
         }
         case 13: {
            String first = null;
            String second = null;
            int intValue = 0;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     first = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0002':
                     second = SafeParcelReader.createString(parcel, header);
                     break;
                  case '\u0003':
                     intValue = SafeParcelReader.readInt(parcel, header);
                     break;
                  default:
                     SafeParcelReader.skipUnknownField(parcel, header);
               }
            }

            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TripleItem(first, second, intValue);
         }
         default: {
            long longValue = 0L;
            int fourth = 0;
            int third = 0;
            int second = 0;
            int first = 0;
            int end = SafeParcelReader.validateObjectHeader(parcel);

            while (true) {
               while (parcel.dataPosition() < end) {
                  int header = parcel.readInt();
                  switch ((char) header) {
                     case '\u0001':
                        first = SafeParcelReader.readInt(parcel, header);
                        break;
                     case '\u0002':
                        second = SafeParcelReader.readInt(parcel, header);
                        break;
                     case '\u0003':
                        third = SafeParcelReader.readInt(parcel, header);
                        break;
                     case '\u0004':
                        fourth = SafeParcelReader.readInt(parcel, header);
                        break;
                     case '\u0005':
                        longValue = SafeParcelReader.readLong(parcel, header);
                        break;
                     default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                  }
               }

               SafeParcelReader.ensureAtEnd(parcel, end);
               return new ParcelableCounterSet(first, second, third, fourth, longValue);
            }
         }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.kind) {
         case 0:
            return new StringListItem[size];
         case 1:
            return new BarcodeParcel[size];
         case 2:
            return new FlagItem[size];
         case 3:
            return new IntRangeItem[size];
         case 4:
            return new TwoStringsItem[size];
         case 5:
            return new ContactInfoParcel[size];
         case 6:
            return new FourteenStringItem[size];
         case 7:
            return new ScopedStringItem[size];
         case 8:
            return new GeoPointParcelable[size];
         case 9:
            return new SevenStringItem[size];
         case 10:
            return new IndexedItem[size];
         case 11:
            return new StringPairItem[size];
         case 12:
            return new StringPairItemAlt[size];
         case 13:
            return new TripleItem[size];
         default:
            return new ParcelableCounterSet[size];
      }
   }
}
