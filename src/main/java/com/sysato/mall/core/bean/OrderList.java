/*
 * Holds one page of order records, splits them by status code into four lists on demand, and
 * copies everything through an Android Parcel. setRecords stores the full list and raises a dirty
 * flag. Each per-status getter calls assortRecords, which rebuilds the four lists only while that
 * flag is up and then lowers it. Record and its nested OrderItemDto are read back by their Parcel
 * constructors in exactly the order writeToParcel writes them. The dirty flag and the sorted lists
 * are parceled too, so a copy read from a Parcel keeps its sorted state.
 */
package com.sysato.mall.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysato.common.core.api.FieldAccess;
import com.sysato.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderList implements Parcelable {

    /**
     * The paging values current, pages, searchCount, size and total are only stored, returned and
     * parceled here; no method in this class uses them for its own work.
     */
    private int current;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Full list as last given to setRecords or read from a Parcel; the four per-status lists are
     * built from it.
     */
    private List<Record> records;

    /**
     * The four per-status lists below stay null until assortRecords first runs. Each holds
     * references to Record objects that are also in records, kept in the same order.
     */
    @FieldAccess(readable = false, writable = false)
    private List<Record> pendingPaymentRecords;
    @FieldAccess(readable = false, writable = false)
    private List<Record> pendingShippingRecords;
    @FieldAccess(readable = false, writable = false)
    private List<Record> pendingReceiptRecords;
    @FieldAccess(readable = false, writable = false)
    private List<Record> completedRecords;

    /**
     * Starts true, so the first per-status getter call sorts; setRecords raises it and
     * assortRecords lowers it.
     */
    @FieldAccess(readable = false, writable = false)
    private boolean dataChanged = true;

    /**
     * One order; its status decides which per-status list of OrderList it lands in, and equality
     * rests on orderNumber alone.
     */
    public static class Record implements Parcelable {

        private float actualTotal;
        private String orderNumber;
        private int orderType;
        private long shopId;
        private String shopName;
        private int status;
        private List<OrderItemDto> orderItemDtos;
        private String deliveryTime;
        private String payNo;

        /**
         * One line item of an order, parceled field by field in declaration order.
         */
        public static class OrderItemDto implements Parcelable {
            private int commSts;
            private long orderItemId;
            private String pic;
            private float price;
            private int prodCount;
            private String prodName;
            private String skuName;

            public OrderItemDto() {

            }
            /**
             * Reads fields in the exact order writeToParcel writes them. Swapping two reads of the
             * same type would mix values silently, and a type mismatch shifts every later field.
             */
            protected OrderItemDto(Parcel in) {
                commSts = in.readInt();
                orderItemId = in.readLong();
                pic = in.readString();
                price = in.readFloat();
                prodCount = in.readInt();
                prodName = in.readString();
                skuName = in.readString();
            }
            @Override
            public int describeContents() {
                return 0;
            }

            public int getCommSts() {
                return commSts;
            }

            public long getOrderItemId() {
                return orderItemId;
            }

            public String getPic() {
                return pic;
            }

            public float getPrice() {
                return price;
            }

            public int getProdCount() {
                return prodCount;
            }

            public String getProdName() {
                return prodName;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setCommSts(int commSts) {
                this.commSts = commSts;
            }

            public void setOrderItemId(long orderItemId) {
                this.orderItemId = orderItemId;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public void setProdCount(int prodCount) {
                this.prodCount = prodCount;
            }

            public void setProdName(String prodName) {
                this.prodName = prodName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(commSts);
                dest.writeLong(orderItemId);
                dest.writeString(pic);
                dest.writeFloat(price);
                dest.writeInt(prodCount);
                dest.writeString(prodName);
                dest.writeString(skuName);
            }
            public static final Creator<OrderItemDto> CREATOR = new Creator<OrderItemDto>() {
                @Override
                public OrderItemDto createFromParcel(Parcel in) {
                    return new OrderItemDto(in);
                }

                @Override
                public OrderItemDto[] newArray(int size) {
                    return new OrderItemDto[size];
                }
            };

            /**
             * Only pic appears in the text, so two items with different names or prices print
             * alike.
             */
            @Override
            public String toString() {
                return "OrderItemDto{" +
                        "pic='" + pic + '\'' +
                        '}';
            }
        }

        public Record() {

        }

        protected Record(Parcel in) {
            actualTotal = in.readFloat();
            orderNumber = in.readString();
            orderType = in.readInt();
            shopId = in.readLong();
            shopName = in.readString();
            status = in.readInt();
            // Android's createTypedArrayList returns null when writeTypedList was given null, so a
            // Record sent without an item list comes back with null, not an empty list.
            orderItemDtos = in.createTypedArrayList(OrderItemDto.CREATOR);
            deliveryTime = in.readString();
            payNo = in.readString();
        }

        public static final Creator<Record> CREATOR = new Creator<Record>() {
            @Override
            public Record createFromParcel(Parcel in) {
                return new Record(in);
            }

            @Override
            public Record[] newArray(int size) {
                return new Record[size];
            }
        };

        public float getActualTotal() {
            return actualTotal;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public List<OrderItemDto> getOrderItemDtos() {
            return orderItemDtos;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getPayNo() {
            return payNo;
        }

        public long getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getStatus() {
            return status;
        }

        public void setActualTotal(float actualTotal) {
            this.actualTotal = actualTotal;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setOrderItemDtos(List<OrderItemDto> orderItemDtos) {
            this.orderItemDtos = orderItemDtos;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Two Records are equal when their order numbers are equal, even if status, totals or
         * items differ, and two with null order numbers are equal. hashCode uses the same field,
         * so in a HashSet Records sharing one order number collapse to one entry.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Record)) {
                return false;
            }
            Record record = (Record)o;
            return Objects.equals(this.getOrderNumber(), record.getOrderNumber());
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(orderNumber);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(actualTotal);
            dest.writeString(orderNumber);
            dest.writeInt(orderType);
            dest.writeLong(shopId);
            dest.writeString(shopName);
            dest.writeInt(status);
            dest.writeTypedList(orderItemDtos);
            dest.writeString(deliveryTime);
            dest.writeString(payNo);
        }


        /**
         * Prints only actualTotal, orderNumber and the items, and each item prints through
         * OrderItemDto.toString, which shows just pic.
         */
        @Override
        public String toString() {
            return "Record{" +
                    "actualTotal=" + actualTotal +
                    ", orderNumber=" + orderNumber +
                    ", orderItemDtos=" + orderItemDtos +
                    '}';
        }
    }

    public OrderList() {

    }

    /**
     * Reads in writeToParcel's order: five paging values, records, the four per-status lists, then
     * dataChanged. Each list comes back as separate Record objects, so after a round trip the
     * per-status lists no longer share instances with records.
     */
    protected OrderList(Parcel in) {
        current = in.readInt();
        pages = in.readInt();
        // The boolean travels as one byte, and any nonzero byte reads as true.
        searchCount = in.readByte() != 0;
        size = in.readInt();
        total = in.readInt();
        records = in.createTypedArrayList(Record.CREATOR);
        pendingPaymentRecords = in.createTypedArrayList(Record.CREATOR);
        pendingShippingRecords = in.createTypedArrayList(Record.CREATOR);
        pendingReceiptRecords = in.createTypedArrayList(Record.CREATOR);
        completedRecords = in.createTypedArrayList(Record.CREATOR);
        // Restoring the flag means a copy parceled after sorting returns its stored lists without
        // sorting again, while a copy parceled before sorting sorts on first access.
        dataChanged = in.readByte() != 0;
    }

    public static final Creator<OrderList> CREATOR = new Creator<OrderList>() {
        @Override
        public OrderList createFromParcel(Parcel in) {
            return new OrderList(in);
        }

        @Override
        public OrderList[] newArray(int size) {
            return new OrderList[size];
        }
    };

    /**
     * Each per-status getter sorts first if needed. Once a sort has run, each returns a non-null
     * list.
     */
    public List<Record> getPendingReceiptRecords() {
        assortRecords();
        return pendingReceiptRecords;
    }

    public List<Record> getCompletedRecords() {
        assortRecords();
        return completedRecords;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<Record> getPendingPaymentRecords() {
        assortRecords();
        return pendingPaymentRecords;
    }

    public List<Record> getPendingShippingRecords() {
        assortRecords();
        return pendingShippingRecords;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing through it leaves dataChanged
     * down, so the per-status lists keep the old split until setRecords is called again.
     */
    public List<Record> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Setting even the same list object again counts as a change, so the next per-status getter
     * rebuilds all four lists.
     */
    public void setRecords(List<Record> records) {
        this.records = records;
        dataChanged = true;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order the Parcel constructor reads, so a new field must go at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current);
        dest.writeInt(pages);
        dest.writeByte((byte) (searchCount ? 1 : 0));
        dest.writeInt(size);
        dest.writeInt(total);
        dest.writeTypedList(records);
        dest.writeTypedList(pendingPaymentRecords);
        dest.writeTypedList(pendingShippingRecords);
        dest.writeTypedList(pendingReceiptRecords);
        dest.writeTypedList(completedRecords);
        dest.writeByte((byte) (dataChanged ? 1 : 0));
    }

    /**
     * Public, so callers may sort before any getter runs. With the flag down it returns at once
     * and leaves the current lists in place.
     */
    public void assortRecords() {
        if (!dataChanged) {
            return;
        }
        // Fresh lists on each pass, so lists handed out earlier keep their old contents. When
        // AppUtils.isNotEmpty(records) is false, all four stay empty.
        pendingPaymentRecords = new ArrayList<>();
        pendingShippingRecords = new ArrayList<>();
        pendingReceiptRecords = new ArrayList<>();
        completedRecords = new ArrayList<>();
        if (AppUtils.isNotEmpty(records)) {

            for (Record record : records) {
                // Status 1 goes to pendingPaymentRecords, 2 to pendingShippingRecords, 3 to
                // pendingReceiptRecords and 4 to completedRecords. For example, statuses 1, 4, 7,
                // 1 put two Records in the payment list and one in completed, and the 7 goes into
                // none of them.
                switch (record.getStatus()) {
                    case 1: {
                        pendingPaymentRecords.add(record);
                        break;
                    }
                    case 2: {
                        pendingShippingRecords.add(record);
                        break;
                    }
                    case 3: {
                        pendingReceiptRecords.add(record);
                        break;
                    }
                    case 4: {
                        completedRecords.add(record);
                        break;
                    }
                    // Any other status, including 0 from a Record whose status was never set, is
                    // left out of all four lists but stays in records.
                    default: {
                        break;
                    }
                }
            }
        }
        // Lowered only after the lists are filled. Among the setters, only setRecords raises it
        // again.
        dataChanged = false;

    }
}
