package unnamed;

public final class ResultWrapper {

    public final BlobData blob;

    /**
     * Takes the reader's current value, which must be a BlobData or the cast fails.
     */
    public ResultWrapper(ParcelReader parcelReader) {
        BlobData result = (BlobData) parcelReader.value;
        blob = result;
    }
}
