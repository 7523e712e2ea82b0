/*
 * Tests for pieces of a protobuf-lite style runtime and one MP4 box. They cover a string list that
 * holds Strings or byte sequences and decodes on read, an unknown-field set that is sized,
 * written, printed, merged and frozen, a map-entry codec, enum switch maps, rope iteration and an
 * enum number check. Where bytes or sizes matter, the protobuf library's CodedOutputStream
 * produces the reference encoding. The helpers leaf, utf8 and tag build the inputs.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import org.junit.Test;
import org.mp4parser.boxes.iso14496.part12.FreeBox;

import java.io.ByteArrayOutputStream;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;

public class ProtobufPiecesTest {

    /**
     * Each int is cast to a byte, so a value above 127 such as 0xC3 keeps its bit pattern as a
     * negative byte.
     */
    static LeafByteSequence leaf(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return new LeafByteSequence(bytes);
    }

    /**
     * The field number sits above the three low bits that hold the wire type: tag(3, 2) = 24 | 2 =
     * 26.
     */
    static int tag(int fieldNumber, int wireType) {
        return fieldNumber << 3 | wireType;
    }

    static LeafByteSequence utf8(String text) {
        return new LeafByteSequence(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void lazyStringsDecodeOnReadAndCacheOnlyValidUtf8() {
        LazyStringArrayList list = new LazyStringArrayList();
        list.add("a");
        list.addBytes(utf8("héllo"));
        list.addBytes(leaf(0xC3));
        // Valid UTF-8 is decoded on get and the String is kept, so getRaw then returns the String.
        // The lone 0xC3 starts a two-byte sequence with no second byte, so it reads as U+FFFD but
        // stays stored as bytes.
        assertEquals("héllo", list.get(1));
        assertEquals("héllo", list.getRaw(1));
        assertEquals("\uFFFD", list.get(2));
        assertTrue(list.getRaw(2) instanceof ByteSequence);

        // A backing list holding a byte[] decodes on get and also keeps the decoded String.
        LazyStringArrayList fromBytes = new LazyStringArrayList(new ArrayList<Object>(Arrays.asList(new Object[]{"ok".getBytes(StandardCharsets.UTF_8)})));
        assertEquals("ok", fromBytes.get(0));
        assertEquals("ok", fromBytes.getRaw(0));

        LazyStringArrayList copy = new LazyStringArrayList();
        copy.addAll(list);
        // addAll copies the stored element itself, so the undecodable byte sequence is shared
        // rather than decoded.
        assertSame(list.getRaw(2), copy.getRaw(2));
        // set and remove return the element they replace or remove.
        assertEquals("a", copy.set(0, "b"));
        assertEquals("b", copy.remove(0));
        copy.clear();
        assertEquals(0, copy.size());

        // The view reads through to the list but rejects both kinds of add.
        RawStringList view = list.getUnmodifiableView();
        assertEquals("a", view.get(0));
        assertThrows(UnsupportedOperationException.class, () -> view.add("x"));
        assertThrows(UnsupportedOperationException.class, () -> view.addBytes(utf8("x")));

        // A capacity of 2 is smaller than the three elements held and is rejected; a capacity of
        // 10 gives an equal list.
        assertThrows(IllegalArgumentException.class, () -> list.withCapacity(2));
        assertEquals(list, list.withCapacity(10));
        list.makeImmutable();
        // Once frozen, the list serves as its own unmodifiable view and rejects add, and the
        // shared EMPTY instance rejects addBytes in the same way.
        assertSame(list, list.getUnmodifiableView());
        assertThrows(UnsupportedOperationException.class, () -> list.add("x"));
        assertThrows(UnsupportedOperationException.class, () -> LazyStringArrayList.EMPTY.addBytes(utf8("x")));
    }

    /**
     * One field of each wire type: varint 150 (type 0), fixed64 8 (type 1), length-delimited "hi"
     * (type 2), a group holding varint 7 (type 3) and fixed32 9 (type 5).
     */
    static UnknownFieldSet sample() {
        UnknownFieldSet group = UnknownFieldSet.newInstance();
        group.addField(tag(1, 0), 7L);
        UnknownFieldSet set = UnknownFieldSet.newInstance();
        set.addField(tag(1, 0), 150L);
        set.addField(tag(2, 1), 8L);
        set.addField(tag(3, 2), utf8("hi"));
        set.addField(tag(4, 3), group);
        set.addField(tag(5, 5), 9);
        return set;
    }

    /** Writes down each call, as the protobuf runtime's writer would receive them. */
    static class RecordingWriter implements FieldWriter {
        final LiteMessage.FieldOrder order;
        final List<String> calls = new ArrayList<>();

        RecordingWriter(LiteMessage.FieldOrder order) {
            this.order = order;
        }

        public LiteMessage.FieldOrder fieldOrder() { return order; }
        public void writeInt64(int n, long v) { calls.add("int64 " + n + "=" + v); }
        public void writeFixed64(int n, long v) { calls.add("fixed64 " + n + "=" + v); }
        public void writeFixed32(int n, int v) { calls.add("fixed32 " + n + "=" + v); }
        public void writeBytes(int n, ByteSequence v) { calls.add("bytes " + n + "=" + v.toUtf8String()); }
        public void writeStartGroup(int n) { calls.add("start " + n); }
        public void writeEndGroup(int n) { calls.add("end " + n); }
        public void writeMessageSetItem(int n, Object v) { calls.add("item " + n); }
    }

    @Test
    public void unknownFieldsSizeAndWriteInTheWritersOrder() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeUInt64(1, 150);
        out.writeFixed64(2, 8);
        out.writeByteArray(3, "hi".getBytes(StandardCharsets.UTF_8));
        out.writeTag(4, WireFormat.WIRETYPE_START_GROUP);
        out.writeUInt64(1, 7);
        out.writeTag(4, WireFormat.WIRETYPE_END_GROUP);
        out.writeFixed32(5, 9);
        out.flush();
        // The same fields are written by the library. The total is 25 bytes: field 1 is a tag byte
        // plus 150 as two varint bytes, field 2 is 1+8, field 3 is 1+1+2, the group is start tag +
        // 2 inner bytes + end tag = 4, and field 5 is 1+4.
        assertEquals(bytes.size(), sample().getSerializedSize());

        RecordingWriter ascending = new RecordingWriter(LiteMessage.FieldOrder.ASCENDING);
        sample().writeFields(ascending);
        assertEquals(Arrays.asList("int64 1=150", "fixed64 2=8", "bytes 3=hi", "start 4", "int64 1=7", "end 4", "fixed32 5=9"), ascending.calls);
        RecordingWriter descending = new RecordingWriter(LiteMessage.FieldOrder.DESCENDING);
        sample().writeFields(descending);
        // Descending order reverses the whole sequence, including the group's own contents, so the
        // end marker comes before the start marker.
        assertEquals(Arrays.asList("fixed32 5=9", "end 4", "int64 1=7", "start 4", "bytes 3=hi", "fixed64 2=8", "int64 1=150"), descending.calls);
        sample().writeTo(descending);
        // After writeTo, the last recorded call is the message-set item for field 1.
        assertEquals("item 1", descending.calls.get(descending.calls.size() - 1));

        UnknownFieldSet wrong = UnknownFieldSet.newInstance();
        // Wire type 4 marks the end of a group and is refused as a standalone field, both when
        // sizing and when writing.
        wrong.addField(tag(1, 4), 1L);
        assertThrows(IllegalStateException.class, wrong::getSerializedSize);
        assertThrows(RuntimeException.class, () -> wrong.writeFields(ascending));

        UnknownFieldSet items = UnknownFieldSet.newInstance();
        items.addField(tag(3, 2), utf8("abc"));
        // computeSize counts the entry as a message-set extension and must equal the library's
        // size for field 3 holding "abc".
        assertEquals(CodedOutputStream.computeRawMessageSetExtensionSize(3, ByteString.copyFromUtf8("abc")), items.computeSize());

        StringBuilder text = new StringBuilder();
        sample().printField(text, 0);
        // Each field starts on a new line, bytes are quoted, and a group is printed in braces with
        // its lines indented two more spaces.
        assertEquals("\n1: 150\n2: 8\n3: \"hi\"\n4 {\n  1: 7\n}\n5: 9", text.toString());
    }

    @Test
    public void unknownFieldsGrowMergeCompareAndFreeze() {
        UnknownFieldSet set = UnknownFieldSet.newInstance();
        for (int i = 0; i < 9; i++) {
            set.addField(tag(i + 1, 0), (long) i);
        }
        // Nine fields leave the arrays at 12 slots, and the set made with one slot grows to 9 on
        // its second field; a change to the growth step breaks these checks.
        assertEquals(12, set.tags.length);
        UnknownFieldSet small = new UnknownFieldSet(0, new int[1], new Object[1], true);
        small.addField(8, 1L);
        small.addField(16, 2L);
        assertEquals(9, small.tags.length);

        // concat places the first set's fields before the second's: 2 + 5 = 7 fields, starting
        // with small's tag 8 and ending with sample's fifth tag.
        UnknownFieldSet merged = UnknownFieldSet.concat(small, sample());
        assertEquals(7, merged.count);
        assertEquals(8, merged.tags[0]);
        assertEquals(sample().tags[4], merged.tags[6]);
        // Equality and hash codes come from the contents, so two separately built samples compare
        // equal.
        assertEquals(sample(), sample());
        assertEquals(sample().hashCode(), sample().hashCode());
        assertNotEquals(sample(), small);

        small.makeImmutable();
        // After makeImmutable, addField throws, and the default instance refuses additions in the
        // same way.
        assertThrows(UnsupportedOperationException.class, () -> small.addField(8, 1L));
        assertThrows(UnsupportedOperationException.class, () -> UnknownFieldSet.getDefaultInstance().addField(8, 1L));
    }

    @Test
    public void mapEntriesAreKeyInFieldOneAndValueInFieldTwo() throws Exception {
        MapEntryMetadata<String, Integer> metadata = new MapEntryMetadata<>(WireFormat.FieldType.STRING, WireFormat.FieldType.INT32);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        MapEntryCodec.writeTo(out, metadata, "key", 150);
        out.flush();
        // The key sits in field 1 as length-delimited data (0x0A = 1<<3|2, length 3, "key") and
        // the value in field 2 as a varint (0x10 = 2<<3|0, then 150 as 0x96 0x01), 8 bytes in all.
        assertArrayEquals(new byte[]{0x0A, 3, 'k', 'e', 'y', 0x10, (byte) 0x96, 0x01}, bytes.toByteArray());
        assertEquals(8, MapEntryCodec.computeSerializedSize(metadata, "key", 150));
    }

    @Test
    public void switchMapsNumberEveryConstantFromOne() {
        HashSet<Integer> fieldCases = new HashSet<>();
        for (int value : ProtoTypeSwitchMap.$SwitchMap$com$google$protobuf$WireFormat$FieldType) {
            fieldCases.add(value);
        }
        HashSet<Integer> javaCases = new HashSet<>();
        for (int value : ProtoTypeSwitchMap.$SwitchMap$com$google$protobuf$WireFormat$JavaType) {
            javaCases.add(value);
        }
        // Each table is indexed by enum ordinal. Getting 18 distinct case numbers for FieldType's
        // 18 constants, and 9 for JavaType's 9, shows that no two constants share a number.
        assertEquals(18, fieldCases.size());
        assertTrue(fieldCases.contains(1) && fieldCases.contains(18));
        assertEquals(9, javaCases.size());
        assertTrue(javaCases.contains(1) && javaCases.contains(9));
    }

    @Test
    public void ropesIterateTheirLeavesInOrder() {
        // The leaves nest as ((1,2),(3)),(4,5); the iterator walks them depth first, left to
        // right, giving bytes 1 to 5 and then throwing NoSuchElementException.
        RopeByteSequence rope = new RopeByteSequence(new RopeByteSequence(leaf(1, 2), leaf(3)), leaf(4, 5));
        ConcatenatedByteIterator bytes = new ConcatenatedByteIterator(rope);
        for (int expected = 1; expected <= 5; expected++) {
            assertTrue(bytes.hasNext());
            assertEquals(expected, bytes.nextByte());
        }
        assertFalse(bytes.hasNext());
        assertThrows(NoSuchElementException.class, bytes::nextByte);
    }

    @Test
    public void onlyKnownEnumNumbersAreSupported() {
        // Only the numbers of known enum values are accepted, so an arbitrary 99 is refused.
        assertTrue(SupportedTypeChecker.INSTANCE.isSupported(ReportedEnum.REPORTED.getNumber()));
        assertFalse(SupportedTypeChecker.INSTANCE.isSupported(99));
    }

    @Test
    public void moovBoxWritesItsChildrenAfterItsHeader() throws Exception {
        MoovBox moov = new MoovBox();
        FreeBox free = new FreeBox(4);
        moov.addBox(free);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        moov.getBox(Channels.newChannel(bytes));
        byte[] written = bytes.toByteArray();
        // The box writes an 8-byte header (a 4-byte big-endian total size, then the type "moov")
        // followed by its children, so the free box's type starts at offset 12.
        assertEquals(8 + free.getSize(), written.length);
        assertEquals(written.length, java.nio.ByteBuffer.wrap(written).getInt());
        assertEquals("moov", new String(written, 4, 4, StandardCharsets.US_ASCII));
        assertEquals("free", new String(written, 12, 4, StandardCharsets.US_ASCII));
        assertSame(free, moov.getBoxes().get(0));
    }
}
