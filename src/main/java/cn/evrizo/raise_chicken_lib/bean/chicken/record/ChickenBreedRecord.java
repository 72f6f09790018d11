/*
 * Holds one breeding record for a factory: survival, dead and egg counts, feed amount, record time
 * and a hide flag. The values are kept boxed, so each can be null. The no-arg and full
 * constructors build a record in memory. The Parcel constructor and writeToParcel move it across
 * Android parcels, and CREATOR lets the platform rebuild single records and arrays. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Fields marked
 * not-null must be set before the record reaches a database binder, because they are unboxed
 * there.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.os.Parcel;
import android.os.Parcelable;

public class ChickenBreedRecord implements Parcelable {

    private Long id;
    /** Not-null value. */
    private Long factoryId;
    /** Not-null value. */
    private Long survivalCount;
    /** Not-null value. */
    private Long deadCount;
    /** Not-null value. */
    private Long eggCount;
    /** Not-null value. */
    private Double feedAmount;
    /** Not-null value. */
    private Long recordTime;
    /**
     * Starts at 0. The full constructor can replace it with null, and getHide reads that null back
     * as 0.
     */
    private Short hide = (short)0;

    public ChickenBreedRecord() {
        hide = (short)0;
    }

    /**
     * Stores every argument as given, nulls included. The DAO builds records from rows this way,
     * so id may be null for an unsaved record and hide may be null for a row with no HIDE value.
     */
    public ChickenBreedRecord(Long id, Long factoryId, Long survivalCount, Long deadCount, Long eggCount, Double feedAmount, Long recordTime, Short hide) {
        this.id = id;
        this.factoryId = factoryId;
        this.survivalCount = survivalCount;
        this.deadCount = deadCount;
        this.eggCount = eggCount;
        this.feedAmount = feedAmount;
        this.recordTime = recordTime;
        this.hide = hide;
    }

    public ChickenBreedRecord(Parcel in) {
        // Each nullable field is preceded by a presence byte: 0 means null and no value follows,
        // and any other value means a long or double follows. The reads here must match
        // writeToParcel field by field; otherwise every later read shifts and picks up the wrong
        // bytes.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            factoryId = null;
        } else {
            factoryId = in.readLong();
        }
        if (in.readByte() == 0) {
            survivalCount = null;
        } else {
            survivalCount = in.readLong();
        }
        if (in.readByte() == 0) {
            deadCount = null;
        } else {
            deadCount = in.readLong();
        }
        if (in.readByte() == 0) {
            eggCount = null;
        } else {
            eggCount = in.readLong();
        }
        if (in.readByte() == 0) {
            feedAmount = null;
        } else {
            feedAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            recordTime = null;
        } else {
            recordTime = in.readLong();
        }
        // hide has no presence byte: it is read as an int and narrowed to short. A record sent
        // with a null hide therefore comes back with 0, not null.
        hide = (short)in.readInt();
    }

    /**
     * Lets the platform rebuild a record from a parcel through the Parcel constructor and allocate
     * typed arrays of the requested size.
     */
    public static final Creator<ChickenBreedRecord> CREATOR = new Creator<ChickenBreedRecord>() {
        @Override
        public ChickenBreedRecord createFromParcel(Parcel in) {
            return new ChickenBreedRecord(in);
        }

        @Override
        public ChickenBreedRecord[] newArray(int size) {
            return new ChickenBreedRecord[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public Long getFactoryId() {
        return factoryId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setFactoryId(Long factoryId) {
        this.factoryId = factoryId;
    }

    /** Not-null value. */
    public Long getSurvivalCount() {
        return survivalCount;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSurvivalCount(Long survivalCount) {
        this.survivalCount = survivalCount;
    }

    /** Not-null value. */
    public Long getDeadCount() {
        return deadCount;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setDeadCount(Long deadCount) {
        this.deadCount = deadCount;
    }

    /** Not-null value. */
    public Long getEggCount() {
        return eggCount;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setEggCount(Long eggCount) {
        this.eggCount = eggCount;
    }

    /** Not-null value. */
    public Double getFeedAmount() {
        return feedAmount;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setFeedAmount(Double feedAmount) {
        this.feedAmount = feedAmount;
    }

    /** Not-null value. */
    public Long getRecordTime() {
        return recordTime;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * Maps a null hide to 0 so that callers and the parcel writer always get a primitive. For
     * example, a record built by the full constructor with hide null returns 0 here.
     */
    public short getHide() {
        return hide == null ? (short)0 : hide;
    }

    /**
     * The primitive overload always stores a value. The boxed overload below accepts null, and the
     * DAO uses it when the HIDE column is NULL.
     */
    public void setHide(short hide) {
        this.hide = hide;
    }

    public void setHide(Short hide) {
        this.hide = hide;
    }
    @Override
    public String toString() {
        return "ChickenBreedRecord{" +
                "id=" + id +
                ", factoryId=" + factoryId +
                ", survivalCount=" + survivalCount +
                ", deadCount=" + deadCount +
                ", eggCount=" + eggCount +
                ", feedAmount=" + feedAmount +
                ", recordTime=" + recordTime +
                ", hide=" + hide +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte before each nullable field: 1 followed by the value, or 0 alone.
        // The order is the one the Parcel constructor reads.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (factoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(factoryId);
        }
        if (survivalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(survivalCount);
        }
        if (deadCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(deadCount);
        }
        if (eggCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(eggCount);
        }
        if (feedAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(feedAmount);
        }
        if (recordTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(recordTime);
        }
        // Written through getHide, so a null hide travels as 0 and needs no presence byte.
        dest.writeInt(getHide());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
