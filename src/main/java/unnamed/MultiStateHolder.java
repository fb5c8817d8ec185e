/*
 * Packs several unrelated roles into one class, where the type field decides what payload and
 * count mean. The roles are a growable long list, a 1-based min-heap of timed entries, a
 * byte-chunk accumulator, a variable-length integer reader, key-building decryption from prefix
 * bytes, a bottom-sheet click handler, brand-list formatting, and network callbacks for a homework
 * list and an inventory page. Each constructor fixes type and fills payload and count for one
 * role. Each method casts payload to the class it expects, so calling a method that doesn't match
 * how the instance was built fails at the cast or soon after.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.HomeWorkActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiStateHolder implements ViewCommand, ChunkSink, ResponseListener, PayloadBuilder, DemHelper {
    /**
     * Switched on by onResponse, onError, decrypt, toString and getSize, and set by every
     * constructor.
     */
    public int type;

    /**
     * Role-specific object that methods cast without checking: long[], HeapEntry[], a list of byte
     * chunks, a ParsableBuffer, key parameters, an IntList, a screen, a sheet behaviour or a
     * RangeTarget.
     */
    public Object payload;

    /**
     * Role-specific number: used slots for the long list and heap, total bytes for chunks, page or
     * request number for callbacks, key length for decrypt, the major brand, the sheet state, or
     * bytes spanned by readVarLong.
     */
    public int count;

    /**
     * Type 10 gets an 8-byte scratch buffer, which is the most readVarLong can fill (one length
     * byte plus up to seven more). Every other type gets count 1 and a one-element list holding
     * null.
     */
    public MultiStateHolder(int type, byte b) {
        this.type = type;
        switch(type) {
            case 10:
                this.payload = new ParsableBuffer(8);
                break;
            default:
                this.count = 1;
                this.payload = Collections.singletonList((Object) null);
                break;
        }
    }

    /**
     * Deletes an SQLite database through SQLiteDatabase.deleteDatabase unless the name is
     * ":memory:" in any letter case or blank after trimming. A failing delete is logged and not
     * thrown.
     */
    public static void deleteDatabaseFile(String fileName) {
        String methodTag = "SupportSQLite";
        if(!fileName.equalsIgnoreCase(":memory:")) {
            // Trim surrounding whitespace; a blank name has no file to delete.
            int startIndex = fileName.length() - 1;
            boolean startMove = false;
            int i = 0;
            while(i <= startIndex) {
                // Reads from the front until the first non-blank character, then from the back.
                // Any char at or below code 32 counts as blank, as in String.trim. For example, "
                // a.db " leaves i=2 and startIndex=5, which gives "a.db".
                boolean isBlank = Intrinsics.compare(fileName.charAt(!startMove ? i : startIndex), 32) <= 0;
                if(!startMove) {
                    if(!isBlank) {
                        startMove = true;
                    } else {
                        ++i;
                    }
                } else {
                    if(!isBlank) {
                        break;
                    }

                    --startIndex;
                }
            }

            // Only the trimmed length is tested; the untrimmed name is what gets logged and
            // deleted.
            if(fileName.subSequence(i, startIndex + 1).toString().length() != 0) {
                Log.w(methodTag, "deleting the database file: " + fileName);

                try {
                    SQLiteDatabase.deleteDatabase(new File(fileName));
                } catch(Exception ex) {
                    Log.w(methodTag, "delete failed: ", ex);
                }
            }
        }
    }

    /**
     * Stores the array itself and adds its length to count, which build later uses as the output
     * size. Always reports success.
     */
    @Override
    public boolean appendChunk(byte[] bytes) {
        ((ArrayList<byte[]>)payload).add(bytes);
        count += bytes.length;
        return true;
    }

    /**
     * Type 3 treats payload as the homework screen and count as the requested page. Every other
     * type treats payload as the inventory screen and count as the request number it was issued
     * with.
     */
    @Override
    public void onResponse(String response) {
        switch(type) {
            case 3:
                HomeWorkActivity activity = (HomeWorkActivity)payload;
                int page = count;
                // The page is recorded before parsing, so it stands even if the response turns out
                // malformed.
                activity.currentPage = page;

                ((ProgressBar)activity.binding.paginationProgressBar).setVisibility(View.GONE);
                ((ProgressBar)activity.binding.progressBar).setVisibility(View.GONE);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    activity.canLoadMore = jsonObject.getBoolean("has_more");
                    JSONArray dataArray = jsonObject.getJSONArray("data");

                    // Only an empty first page switches to the no-data image. A non-empty page, or
                    // an empty later page, hands its rows to a HomeWorkRowsTask on a new thread.
                    if(page == 1 && dataArray.length() == 0) {
                        ((ProgressBar)activity.binding.paginationProgressBar).setVisibility(View.GONE);
                        ((ProgressBar)activity.binding.progressBar).setVisibility(View.GONE);
                        ((RecyclerView)activity.binding.recyclerView).setVisibility(View.GONE);
                        ((ImageView)activity.binding.ivNoData).setVisibility(View.VISIBLE);
                    } else {
                        (new Thread(new HomeWorkRowsTask(this, dataArray, page))).start();
                    }
                } catch(Exception e) {
                    // Any exception, not only a JSON one, is logged and shown with the raw
                    // response appended. Only a failed first page also replaces the list with the
                    // no-data image.
                    AppUtils.logError(activity,e.getMessage() + "\n" + response);
                    String showMessage = e.getMessage() + "\n" + response;
                    AppUtils.showAlert(activity, activity.getString(R.string.error), showMessage);
                    if(page == 1) {
                        ((ProgressBar)activity.binding.progressBar).setVisibility(View.GONE);
                        ((RecyclerView)activity.binding.recyclerView).setVisibility(View.GONE);
                        ((ImageView)activity.binding.ivNoData).setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            default:
                InventoryFragment fragment = (InventoryFragment)payload;
                // Nothing is updated once the fragment's binding is gone.
                if(fragment.binding != null) {
                    // Ignore responses to outdated requests.
                    if(this.count != fragment.requestCounter) {
                        return;
                    }

                    try {
                        // Currency, page and page count are written to the fragment before the
                        // rows and amounts. A later failure therefore leaves these values set when
                        // showError runs.
                        JSONObject data = (new JSONObject(response)).getJSONObject("data");
                        JSONObject summary = data.getJSONObject("summary");
                        fragment.currencySymbol = data.getString("currency");
                        fragment.currentPage = data.getInt("page");
                        fragment.pageCount = data.getInt("pages");
                        JSONArray rows = data.getJSONArray("rows");

                        for(int i = 0; i < rows.length(); ++i) {
                            fragment.addEntryView(rows.getJSONObject(i));
                        }

                        // The summary values arrive in paise and are turned into display text by
                        // formatRupees.
                        fragment.binding.purchasesAmount.setText(fragment.formatRupees(summary.getLong("purchases_paise")));
                        fragment.binding.paidAmount.setText(fragment.formatRupees(summary.getLong("paid_paise")));
                        fragment.binding.refundedAmount.setText(fragment.formatRupees(summary.getLong("refunded_paise")));
                        fragment.binding.dueAmount.setText(fragment.formatRupees(summary.getLong("due_paise")));
                        fragment.binding.entryPage.setText(fragment.formatString(R.string.inventory_page, fragment.currentPage, fragment.pageCount));
                        // Paging buttons follow the server's numbers: on page 1 of 3 only next is
                        // enabled, and on page 3 of 3 only previous is.
                        fragment.binding.previous.setEnabled(fragment.currentPage > 1);
                        fragment.binding.next.setEnabled(fragment.currentPage < fragment.pageCount);
                        fragment.binding.loading.setVisibility(View.GONE);
                        fragment.binding.refresh.setEnabled(true);
                        // An empty page shows a message chosen by the only-due filter; the amounts
                        // and paging above are still updated.
                        if(rows.length() == 0) {
                            fragment.binding.message.setText(fragment.binding.onlyDue.isChecked() ? R.string.inventory_no_due : R.string.inventory_empty);
                        }
                    } catch(JSONException e) {
                        // Missing or mistyped JSON fields end here; other exceptions are not
                        // caught by this block.
                        fragment.showError();
                    }
                }
                break;
        }

    }

    /**
     * Moves the bottom sheet to the state held in count and reports the click as handled.
     */
    @Override
    public boolean onSheetClick(View view) {
        ((BottomSheetBehavior) payload).setState(count);
        return true;
    }

    /**
     * Type 12 builds a key from the combined template in payload; any other type treats payload as
     * SIV parameters. In both branches prefix supplies the key bytes, and rest begins with ivLen
     * bytes that are dropped before decryption. Input that is too short goes to
     * SecurityFailures.fail, and null is returned if that call returns.
     */
    @Override
    public byte[] decrypt(int ivLen, byte[] prefix, byte[] rest) throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            ShortBufferException {
        switch(type) {
            case 12:
                AesCtrHmacKeyTemplate key12 = (AesCtrHmacKeyTemplate) payload;
                // For example, ivLen 12 and a 40-byte rest leave a 28-byte ciphertext; a rest
                // shorter than ivLen is rejected.
                if (rest.length >= ivLen) {
                    byte[] ciphertext12 = Arrays.copyOfRange(rest, ivLen, rest.length);
                    // With aesKeySize 16 and hmacKeySize 32, prefix bytes 0–15 become the first
                    // key value and bytes 16–47 the second. That is the 48 bytes getSize reports
                    // for this type.
                    byte[] ivForCipher = Arrays.copyOf(prefix, key12.aesKeySize);
                    int aesKeySize = key12.aesKeySize;
                    byte[] ivForMac =
                            Arrays.copyOfRange(prefix, aesKeySize, (key12.hmacKeySize + aesKeySize));

                    // The builder's fields are cleared, then filled with the template and both key
                    // values, before build assembles the key that CtrHmacAead.create consumes.
                    AuthPersistence keyBuilder = new AuthPersistence(12, false);
                    {
                        keyBuilder.firstKey = null;
                        keyBuilder.secondKey = null;
                        keyBuilder.extra = null;
                        keyBuilder.config = key12;
                        keyBuilder.firstKey = new TaggedValue(ByteSequence.copyOf(ivForCipher), 21);
                        keyBuilder.secondKey = new TaggedValue(ByteSequence.copyOf(ivForMac), 21);
                    }

                    CtrHmacAead decryptor = CtrHmacAead.create(keyBuilder.build());
                    // Decryption always uses the shared default associated data.
                    return decryptor.decrypt(ciphertext12, SharedConstants.defaultAssociatedData);
                } else {
                    SecurityFailures.fail("ciphertext too short");

                    return null;
                }
            default:
                if (rest.length >= ivLen) {
                    byte[] ciphertext =
                            Arrays.copyOfRange(rest, ivLen, rest.length);
                    // All of prefix becomes the SIV key bytes. Its expected length is
                    // parameters.keySize, which this instance reports through getSize.
                    KeyAssembler assembler = new KeyAssembler(25, false);
                    assembler.keyBytes = null;
                    assembler.idRequirement = null;

                    assembler.parameters = (SivParameters) payload;
                    assembler.keyBytes = new TaggedValue(ByteSequence.copyOf(prefix), 21);
                    SivKey key = assembler.assemble();
                    ByteSequence keyValue = (ByteSequence) key.keyBytes.value;
                    SivCipher siv = new SivCipher(keyValue.toByteArray(), key.outputPrefix);
                    byte[][] associatedData = {SharedConstants.defaultAssociatedData};
                    byte[] output;
                    // A valid ciphertext holds the output prefix, then a 16-byte synthetic IV,
                    // then the payload. With a 5-byte prefix, anything under 21 bytes is rejected.
                    if (ciphertext.length < siv.outputPrefix.length + 16) {
                        SecurityFailures.fail("Ciphertext too short.");

                        return null;
                    } else if (!ByteChecks.startsWith(siv.outputPrefix, ciphertext)) {
                        SecurityFailures.fail("Decryption failed (OutputPrefix mismatch).");

                        return null;
                    } else {
                        Cipher ctrCipher = (Cipher) SivCipher.localCipher.get();
                        // The synthetic IV follows the output prefix.
                        byte[] iv =
                                Arrays.copyOfRange(ciphertext, siv.outputPrefix.length,
                                        siv.outputPrefix.length + 16);
                        byte[] ivCopy = (byte[]) iv.clone();
                        // The top bit of bytes 8 and 12 is cleared in a copy that serves as the
                        // CTR counter, as SIV prescribes. The unmodified iv is kept for the final
                        // tag comparison.
                        ivCopy[8] = (byte) (ivCopy[8] & 0x7f);
                        ivCopy[12] = (byte) (ivCopy[12] & 0x7f);
                        // Mode 2 is Cipher.DECRYPT_MODE, keyed with the cipher's ctrKey.
                        ctrCipher.init(2,
                                new SecretKeySpec(siv.ctrKey, "AES"),
                                new IvParameterSpec(ivCopy));
                        // With a 5-byte output prefix the payload starts at offset 21, so a
                        // 37-byte ciphertext decrypts 16 bytes.
                        int length = siv.outputPrefix.length + 16;
                        int payLength = ciphertext.length - length;
                        output = ctrCipher.doFinal(ciphertext, length, payLength);
                        // An empty payload whose doFinal returned null on the Android runtime
                        // becomes an empty array. This gives the S2V step below a byte array to
                        // work on.
                        if (payLength == 0 && output == null && "The Android Project".equals(System.getProperty("java.vendor"))) {
                            output = new byte[0];
                        }

                        // Recompute the synthetic IV (S2V) over the associated data and the plaintext.
                        byte[][] associatedDataArrays =
                                Arrays.copyOf(associatedData, associatedData.length + 1);
                        // The plaintext is the last S2V input, after the single default
                        // associated-data entry.
                        associatedDataArrays[associatedData.length] = output;
                        CmacPrf mac = siv.cmac;
                        byte[] tag;
                        if (associatedDataArrays.length == 0) {
                            tag = mac.compute(SivCipher.blockOne, 16);
                        } else {
                            // S2V starts from the CMAC of the zero block. Each earlier input
                            // doubles the running value and XORs in its own CMAC, with a null
                            // input counting as empty.
                            byte[] result = mac.compute(SivCipher.blockZero, 16);

                            for(int i = 0; i < associatedDataArrays.length - 1; ++i) {
                                byte[] x =
                                        associatedDataArrays[i] == null ? new byte[0] : associatedDataArrays[i];
                                result =
                                        ByteArrayUtil.xor(CmacMath.doubleBlock(result), mac.compute(x, 16));
                            }

                            tag = associatedDataArrays[associatedDataArrays.length - 1];
                            // A plaintext of 16 bytes or more gets the running value XORed into
                            // its last 16 bytes; for 20 bytes, indices 4–19 change.
                            if (tag.length >= 16) {
                                if (tag.length < result.length) {
                                    PaymentValidator.throwIllegalArgument("xorEnd requires a.length >= b.length");

                                    return null;
                                }

                                byte[] aCopy = Arrays.copyOf(tag, tag.length);
                                int diff = tag.length - result.length;

                                for(int i = 0; i < result.length; ++i) {
                                    aCopy[diff + i] = (byte) (aCopy[diff + i] ^ result[i]);
                                }

                                tag = aCopy;
                            } else {
                                if (tag.length >= 16) {
                                    PaymentValidator.throwIllegalArgument("x must be smaller than a block.");

                                    return null;
                                }

                                // A shorter plaintext is padded to 16 bytes with 0x80 right after
                                // its data, then XORed with the doubled running value. For
                                // example, a 5-byte plaintext gets 0x80 at index 5.
                                byte[] xCopy = Arrays.copyOf(tag, 16);
                                xCopy[tag.length] =
                                        (byte) (xCopy[tag.length] ^ 128);
                                tag = ByteArrayUtil.xor(xCopy, CmacMath.doubleBlock(result));
                            }

                            // The CMAC of that final block is the synthetic IV the ciphertext
                            // should carry.
                            tag = mac.compute(tag, 16);
                        }

                        // Plaintext is returned only when the recomputed IV equals the received
                        // one; otherwise AEADBadTagException is thrown.
                        if (!MessageDigest.isEqual(iv, tag)) {
                            throw new AEADBadTagException("Integrity check failed.");
                        } else {
                            return output;
                        }
                    }
                } else {
                    SecurityFailures.fail("ciphertext too short");

                    return null;
                }
        }
    }

    /**
     * Concatenates the stored chunks in order into one array of count bytes. For example, chunks
     * of 3 and 5 bytes give an 8-byte array, with the second chunk starting at offset 3. It relies
     * on count matching the running total kept by appendChunk.
     */
    @Override
    public TinkPrefix build() {
        ArrayList<byte[]> listInput = (ArrayList) payload;
        byte[] arrayOutput = new byte[this.count];
        int offset = 0;

        for(int i = 0; i < listInput.size(); ++i) {
            byte[] array = (byte[])listInput.get(i);
            System.arraycopy(array, 0, arrayOutput, offset, array.length);
            offset += array.length;
        }

        return new TinkPrefix(arrayOutput);
    }

    /**
     * Writes at index count, doubling the array first when it is full. For example, a full 4-slot
     * array grows to 8 and the value lands at index 4.
     */
    public void appendLong(long newValue) {
        long[] oldValues = (long[]) payload;
        if(count == oldValues.length) {
            payload = Arrays.copyOf(oldValues, count * 2);
        }

        ((long[]) payload)[count++] = newValue;
    }

    /**
     * Grows to the larger of double the old capacity and the exact size needed. Capacity 4 with 3
     * used plus 6 new values gives 9 slots.
     */
    public void appendLongs(long[] newValues) {
        int newCount = count + newValues.length;
        long[] oldValues = (long[]) payload;
        if(newCount > oldValues.length) {
            payload = Arrays.copyOf(oldValues, Math.max(oldValues.length * 2, newCount));
        }

        System.arraycopy(newValues, 0, (long[]) payload, count, newValues.length);
        count = newCount;
    }

    /**
     * The check uses count, not capacity, so spare slots left by growth are never read.
     */
    public long getLong(int index) {
        if(index >= 0 && index < count) {
            return ((long[]) payload)[index];
        } else {
            throw new IndexOutOfBoundsException(UtilityFunctions.newBuilderWithInt("Invalid index ", index, ", size is ").append(count).toString());
        }
    }

    // Moves newElement up the 1-based min-heap ordered by time.
    public void siftUp(int holeIndex, HeapEntry newElement) {
        while(true) {
            // Index 1 is the root, so a parent index of 0 ends the climb.
            int parentIndex = holeIndex >> 1;
            if(parentIndex == 0) {
                break;
            }

            HeapEntry parent = ((HeapEntry[]) payload)[parentIndex];
            // getClass() is called only to throw NullPointerException if the slot is empty.
            parent.getClass();
            long parentTime = parent.time;
            long timeDifference = newElement.time - parentTime;
            // Stops when the parent's time is not later than the new element's, so equal times
            // never swap.
            if(0L < timeDifference || 0L == timeDifference) {
                break;
            }

            // Each moved parent records its new slot in heapIndex, which remove relies on. For
            // example, inserting time 7 at hole 5 under a parent of time 10 in slot 2 moves that
            // parent to slot 5 and continues from slot 2.
            parent.heapIndex = holeIndex;
            ((HeapEntry[]) payload)[holeIndex] = parent;
            holeIndex = parentIndex;
        }

        ((HeapEntry[]) payload)[holeIndex] = newElement;
        newElement.heapIndex = holeIndex;
    }

    /**
     * Wraps the given result in a ResultWrapper and passes it, with the range, to the RangeTarget
     * held in payload. The bounds are not checked here.
     */
    public void addRange(InvocationResult index, int startIndex, int endIndex) {
        RangeTarget indexArray = (RangeTarget) payload;
        ResultWrapper combined = new ResultWrapper(index);
        indexArray.apply(combined, startIndex, endIndex);
    }

    // Reads a variable-length integer whose leading one bit marks the number of extra bytes.
    public long readVarLong(PeekableInput input) {
        ParsableBuffer scratch = (ParsableBuffer) payload;
        byte[] data = scratch.data;
        int prefix = 0;
        input.peekFully(data, prefix, 1, false);
        int firstByte = scratch.data[prefix] & 255;
        // A zero first byte has no marker bit and yields Long.MIN_VALUE without changing count.
        if(firstByte == 0) {
            return Long.MIN_VALUE;
        } else {
            int high = 128;
            int extraBytes = 0;

            // Each zero bit above the first set bit adds one more byte. For example, 0x41 gives
            // marker 0x40 and one extra byte, and 0x01 gives seven.
            while((firstByte & high) == 0) {
                high = high >> 1;
                ++extraBytes;
            }

            // The marker bit is dropped, and the remaining low bits become the top of the value.
            long totalByteCount = firstByte & ~high;

            input.peekFully(scratch.data, prefix + 1, extraBytes, false);
            // Extra bytes are appended big-endian starting from data[1]. For example, 0x41
            // followed by 0x23 gives 0x123 (291), and count grows by 2.
            for(int i = prefix; i < extraBytes; ++i) {
                byte[] b = scratch.data;
                totalByteCount = totalByteCount << 8 | (b[i + 1] & 255);
            }

            count += extraBytes + 1;
            return totalByteCount;
        }
    }

    /**
     * Removes node from the 1-based heap by moving the last entry into its slot, then sifting that
     * entry down or up as its time requires. The node must still be in the heap, meaning its
     * heapIndex is not -1.
     */
    public void remove(HeapEntry node) {
        int idx = node.heapIndex;
        if(!(idx != -1)) {
            PaymentValidator.throwIllegalArgument("Failed requirement.");
            return;
        }

        int size = count;

        // The last entry sits at index count, because slot 0 is never used.
        HeapEntry last = ((HeapEntry[])payload)[size];
        last.getClass();

        // Marking the node -1 makes a second remove of the same node fail the requirement above.
        node.heapIndex = -1;
        ((HeapEntry[]) payload)[size] = null;
        count = size - 1;
        // Removing the entry that was already last needs only the slot cleared above.
        if(node != last) {
            long deltaTime = node.time;
            long timeDiff = last.time - deltaTime;
            // cmp is -1 when the moved entry is later than the removed one, 1 when it is earlier,
            // and 0 when the times are equal.
            int cmp = 0 >= timeDiff ? (0 == timeDiff ? 0 : 1) : -1;
            if(cmp == 0) {
                ((HeapEntry[])payload)[idx] = last;
                last.heapIndex = idx;
            } else {
                if(cmp < 0) {
                    // The moved element is later than the removed one: sift it down.
                    while(true) {
                        int leftIndex = idx << 1;
                        HeapEntry child;
                        // With two children the earlier one is chosen, and the right one wins a
                        // tie.
                        if(leftIndex + 1 <= count) {
                            child = ((HeapEntry[])payload)[leftIndex];
                            child.getClass();

                            HeapEntry rightChild = ((HeapEntry[]) payload)[leftIndex + 1];
                            rightChild.getClass();

                            long timeChild =
                                    child.time;
                            int compChild = 0 >= rightChild.time - timeChild ? -1 : 0;

                            if(compChild < 0) {
                                child = rightChild;
                            }
                        } else {
                            if(leftIndex > count) {
                                break;
                            }

                            child =
                                    ((HeapEntry[]) payload)[leftIndex];
                            child.getClass();
                        }

                        long timeChild = last.time;
                        long diffChild = child.time - timeChild;
                        int compDiff;
                        if(0L < diffChild) {
                            compDiff = 1;
                        } else if(0L == diffChild) {
                            compDiff = 0;
                        } else {
                            compDiff = -1;
                        }

                        // Stops once the chosen child is not earlier than the moved entry.
                        if(!(compDiff < 0)) {
                            break;
                        }

                        // The child's heapIndex equals its slot, so that slot becomes the next
                        // hole.
                        int tempIndex = child.heapIndex;
                        child.heapIndex = idx;
                        ((HeapEntry[])payload)[idx] = child;
                        idx = tempIndex;
                    }

                    ((HeapEntry[])payload)[idx] = last;
                    last.heapIndex = idx;
                } else {
                    // An entry earlier than the one it replaced can only need to rise.
                    siftUp(idx, last);
                }
            }
        }
    }

    /**
     * Inventory types call showError only while the view exists and only for the current request.
     * Type 3 shows an alert with the message and, on page 1, switches to the no-data image.
     */
    @Override
    public void onError(String msg) {
        switch (type) {
            case 2:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            default:
                InventoryFragment fragment = (InventoryFragment) this.payload;
                if (fragment.binding != null && this.count == fragment.requestCounter) {
                    fragment.showError();
                }
                break;
            case 3:
                HomeWorkActivity activity = (HomeWorkActivity) this.payload;
                AppUtils.showAlert(activity, activity.getString(R.string.error), msg);
                ((ProgressBar)activity.binding.paginationProgressBar).setVisibility(View.GONE);
                if (count == 1) {
                    ((ProgressBar)activity.binding.progressBar).setVisibility(View.GONE);
                    ((RecyclerView)activity.binding.recyclerView).setVisibility(View.GONE);
                    ((ImageView)activity.binding.ivNoData).setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public String toString() {
        // Type 11 prints the major brand held in count and each compatible brand from the IntList
        // as four-character codes.
        switch(type) {
            case 11:
                ArrayList<String> compatible =
                        new ArrayList<>
                                (((IntList) payload).length);

                for(int i = 0;
                    i < ((IntList) payload).length;
                    ++i) {
                    IndexChecks.checkIndex(i,
                            ((IntList) payload).length);
                    int brand = ((IntList) payload).values[i];
                    String name = AudioUtil.fourCcToString(brand);
                    compatible.add(name);
                }

                return "UnsupportedBrands{major=" +
                        AudioUtil.fourCcToString(count) + ", compatible=" + compatible + '}';
            default:
                return super.toString();
        }
    }

    @Override
    public int getSize() {
        // Every type returns count. For types 12 and 13 that is the key length decrypt expects in
        // prefix.
        switch(type) {
            case 9:
            case 11:
            case 12:
            default:
                return count;
        }
    }

    /**
     * This is the only constructor that can supply a heap array, a screen for the callbacks or a
     * bottom-sheet behaviour. The caller must match payload and count to the chosen type.
     */
    public MultiStateHolder(Object obj, int size, int type) {
        this.type = type;
        payload = obj;
        count = size;
    }

    /**
     * count is the total key length, so a 16-byte AES part with a 32-byte HMAC part gives 48.
     */
    public MultiStateHolder(AesCtrHmacKeyTemplate key) {
        type = 12;

        payload = key;
        count = key.aesKeySize + key.hmacKeySize;
    }

    /**
     * count is the SIV key size, which is the number of prefix bytes decrypt turns into the key.
     */
    public MultiStateHolder(SivParameters parameters) {
        type = 13;

        payload = parameters;
        count = parameters.keySize;
    }

    /**
     * Type 9 keeps initialCapacity as count and leaves payload null. Every other type gets a long
     * array of that capacity, with count still 0.
     */
    public MultiStateHolder(int initialCapacity, int t) {
        type = t;
        switch(t) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            default:
                this.payload = new long[initialCapacity];
                break;
            case 9:
                this.count = initialCapacity;
        }

    }

    /**
     * The brands are copied, so later changes to the caller's array don't show. Null or empty
     * input uses the shared IntList.EMPTY.
     */
    public MultiStateHolder(int[] supportedBrands, int major) {
        type = 11;

        count = major;
        IntList compatible;
        if(supportedBrands != null) {
            compatible = supportedBrands.length == 0 ? IntList.EMPTY : new IntList(Arrays.copyOf(supportedBrands, supportedBrands.length));
        } else {
            compatible = IntList.EMPTY;
        }

        payload = compatible;
    }

    /**
     * Delegates to the type 9 branch so that count becomes size, then stores the target for
     * addRange.
     */
    public MultiStateHolder(RangeTarget target, int size) {
        this(size, 9);
        type = 9;

        payload = target;
    }

    /**
     * Sets only the type; payload stays null and count stays 0.
     */
    public MultiStateHolder(char c, int i) {
        type = i;
    }

    /**
     * count starts at 0 whatever the list already holds, and appendChunk adds lengths from there.
     */
    public MultiStateHolder(ArrayList<byte[]> arrayList) {
        type = 2;
        count = 0;
        payload = arrayList;
    }

    /**
     * count is 1 if any flag is set and 0 if none; the flags themselves are not kept.
     */
    public MultiStateHolder(boolean takeHdr, boolean rewriteDash, boolean enableSeamlessSwitching) {
        type = 6;
        int numValues;
        numValues = !takeHdr && !rewriteDash && !enableSeamlessSwitching ? 0 : 1;
        count = numValues;
    }
}
