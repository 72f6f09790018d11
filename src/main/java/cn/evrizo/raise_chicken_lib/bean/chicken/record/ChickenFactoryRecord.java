/*
 * Holds a factory record (id, name, survival count, hide flag and creation time) and carries it
 * across Android parcels. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, with a presence byte before each nullable long. isChange is an in-memory flag only:
 * neither the parcel path nor the argument constructor sets it, so it starts false.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.os.Parcel;
import android.os.Parcelable;

public class ChickenFactoryRecord implements Parcelable {

    private Long id;
    private String name;
    private Long survivalCount;
    /**
     * Defaults to 0. getHide also reads a null value as 0.
     */
    private Short hide = (short) 0;
    private Long createTime;
    /**
     * Not written to the parcel, so a copy rebuilt from a parcel always has it false.
     */
    private boolean isChange;
    /**
     * Stores the arguments as given. hide may be null here, and isChange keeps its default of
     * false.
     */
    public ChickenFactoryRecord(Long id, String name, Long survivalCount, Short hide,
                                Long createTime) {
        this.id = id;
        this.name = name;
        this.survivalCount = survivalCount;
        this.hide = hide;
        this.createTime = createTime;
    }

    public ChickenFactoryRecord() {
        this.hide = (short) 0;
    }

    public ChickenFactoryRecord(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // name has no presence byte because the parcel's string encoding carries null itself.
        name = in.readString();
        if (in.readByte() == 0) {
            survivalCount = null;
        } else {
            survivalCount = in.readLong();
        }
        // hide sits between survivalCount and createTime and is read as an int with no presence
        // byte, matching writeToParcel. A null hide arrives as 0.
        hide = (short) in.readInt();
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
    }

    public static final Creator<ChickenFactoryRecord> CREATOR = new Creator<ChickenFactoryRecord>() {
        @Override
        public ChickenFactoryRecord createFromParcel(Parcel in) {
            return new ChickenFactoryRecord(in);
        }

        @Override
        public ChickenFactoryRecord[] newArray(int size) {
            return new ChickenFactoryRecord[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getSurvivalCount() {
        return survivalCount;
    }

    public void setSurvivalCount(Long survivalCount) {
        this.survivalCount = survivalCount;
    }

    /**
     * Returns 0 for a null hide, so writeToParcel always has a value to write.
     */
    public short getHide() {
        return hide == null ? (short) 0 : hide;
    }

    public void setHide(short hide) {
        this.hide = hide;
    }

    public void setHide(Short hide) {
        this.hide = hide;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "ChickenFactoryRecord{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", survivalCount=" + survivalCount +
                ", hide=" + hide +
                ", createTime=" + createTime +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: id, name, survivalCount, hide,
        // createTime. isChange is not written.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        if (survivalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(survivalCount);
        }
        dest.writeInt(getHide());
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
