/*
 * Keeps the views of a screen with three radio buttons in step with ten LiveData values of a
 * PayViewModel: prices, price labels, two VIP flags, lifetime availability and the selected plan.
 * A change to any of them reaches onFieldChange, which sets that value's dirty bit and asks for a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads only the dirty
 * values, re-registers their observers and writes only the views that depend on them.
 * invalidateAll sets bit 2048, which every section mask contains, so the following pass reads and
 * writes everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.billing.PayViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class VipBinding extends BaseContentBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 to 512 stand for LiveData fields 0 to 9 (bit = 1 << id); 0x400 is also part of every
     * section mask; 0x800 (2048) is the invalidate-all bit. The higher bits seen in
     * executeBindings are only ever set on its local copy, never on this field.
     */
    public long mDirtyFlags;
    
    public final ShapeableImageView imageView2;
    
    public final TextView titleText2;
    
    public final ProgressBar progressBar;
    
    public final TextView priceText;
    
    public final TextView priceDetailText;
    
    public final ProgressBar restoreProgress;
    
    public final TextView descText;
    
    public final TextView installText;
    
    public final ShapeableImageView mainImage;
    
    public final ProgressBar actionProgress;
    
    public final TextView tipsTitleText;
    
    public final TextView tipsText;

    static {
        // Only the six views reached by id are listed, at slots 16 to 21; slots 0 to 15 are found
        // through their layout tags, and the 22 passed to mapBindings must stay above the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.toolbar, 16);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.back, 17);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.radio_group, 18);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.pay, 19);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.restore_pay, 20);
        sViewsWithIds.put(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.tips, 21);
    }

    public VipBinding(View root) {
        this(root, mapBindings(null, root, 22, null, sViewsWithIds));
    }

    private VipBinding(View root, Object[] views) {
        // The nine views handed to BaseContentBinding are not in slot order; the RadioButtons come
        // from slots 12, 1 and 6. A wrong index here fails only at runtime with
        // ClassCastException, or silently binds the wrong view when the types match.
        super(root, (ImageView) views[17], (RadioButton) views[12], (RadioButton) views[1], (Button) views[19],
                (RadioGroup) views[18], (MaterialButton) views[20], (TextView) views[21],
                (MaterialToolbar) views[16], (RadioButton) views[6]);
        // Starts with every bit set, then is narrowed to 2048 once all view fields below are
        // assigned.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.radioFirst.setTag((Object) null);
        ((LinearLayout) views[0]).setTag((Object) null);
        this.imageView2 = (ShapeableImageView) views[10];
        this.imageView2.setTag((Object) null);
        this.titleText2 = (TextView) views[11];
        this.titleText2.setTag((Object) null);
        this.progressBar = (ProgressBar) views[13];
        this.progressBar.setTag((Object) null);
        this.priceText = (TextView) views[14];
        this.priceText.setTag((Object) null);
        this.priceDetailText = (TextView) views[15];
        this.priceDetailText.setTag((Object) null);
        this.restoreProgress = (ProgressBar) views[2];
        this.restoreProgress.setTag((Object) null);
        this.descText = (TextView) views[3];
        this.descText.setTag((Object) null);
        this.installText = (TextView) views[4];
        this.installText.setTag((Object) null);
        this.mainImage = (ShapeableImageView) views[5];
        this.mainImage.setTag((Object) null);
        this.actionProgress = (ProgressBar) views[7];
        this.actionProgress.setTag((Object) null);
        this.tipsTitleText = (TextView) views[8];
        this.tipsTitleText.setTag((Object) null);
        this.tipsText = (TextView) views[9];
        this.tipsText.setTag((Object) null);
        this.radioSecond.setTag((Object) null);
        this.radioThird.setTag((Object) null);
        // Code holding only the root view can fetch this binding back from this tag.
        root.setTag(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        // invalidateAll sets 2048 again and requests a rebind, so the first pass runs every
        // section and registers observers for all ten LiveData values of the current view model,
        // or none if it is null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, which every section mask contains (for example 0xc01 & 0x800 != 0),
            // so no section is skipped on the next pass.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout's one variable is set through the viewModel field.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again whenever a change
        // handler or invalidateAll sets a bit.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean z = false;
        // Local field ids 0 to 9 match the ids passed to updateLiveDataRegistration in
        // executeBindings and the bit 1 << id each case sets; renumbering one side without the
        // other marks the wrong views dirty.
        switch (localFieldId) {
            case 0:
                MutableLiveData liveData = (MutableLiveData) obj;
                // LiveData notifications arrive with fieldId 0; any other id leaves the flags
                // untouched and returns false, so no rebind is requested.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        z = true;
                    }
                }
                return z;
            case 1:
                MutableLiveData liveData2 = (MutableLiveData) obj;
                return onChangeYearlyVipFlag(fieldId);
            case 2:
                MutableLiveData liveData3 = (MutableLiveData) obj;
                return onChangeLifetimePrice(fieldId);
            case 3:
                MutableLiveData liveData4 = (MutableLiveData) obj;
                return onChangeLifetimePriceLabel(fieldId);
            case 4:
                MutableLiveData liveData5 = (MutableLiveData) obj;
                return onChangeYearlyPriceLabel(fieldId);
            case 5:
                MutableLiveData liveData6 = (MutableLiveData) obj;
                return onChangeSelectedPlan(fieldId);
            case 6:
                MutableLiveData liveData7 = (MutableLiveData) obj;
                return onChangeMonthlyPrice(fieldId);
            case 7:
                MutableLiveData liveData8 = (MutableLiveData) obj;
                return onChangeMonthlyVipFlag(fieldId);
            case 8:
                MutableLiveData liveData9 = (MutableLiveData) obj;
                return onChangeLifetimeAvailable(fieldId);
            case 9:
                MutableLiveData liveData10 = (MutableLiveData) obj;
                return onChangeMonthlyPriceLabel(fieldId);
            default:
                return false;
        }
    }

    /**
     * Like every onChange helper below, it sets one bit (here 2) only for fieldId 0. Returning
     * true makes ViewDataBinding request a rebind, and bit 2 then selects just the 0xc02 section,
     * which updates mainImage and radioSecond.
     */
    public final boolean onChangeYearlyVipFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeLifetimePrice(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeLifetimePriceLabel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeYearlyPriceLabel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 reruns only the selection section, which toggles the selected state of six texts
     * without changing their text.
     */
    public final boolean onChangeSelectedPlan(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeMonthlyPrice(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeMonthlyVipFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 256 falls in mask 0xd00, which drives only radioFirst's enabled state.
     */
    public final boolean onChangeLifetimeAvailable(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 512 falls in mask 0xe00, covering restoreProgress visibility and installText's text.
     */
    public final boolean onChangeMonthlyPriceLabel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock, then working outside it, means a change
        // arriving mid-pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so the whole pass uses one view model. When it is null, every LiveData below
        // is null, each registration is dropped, strings become null and unboxed values become
        // false or 0.
        PayViewModel vm = this.viewModel;
        String monthlyPriceLabel = null;
        String yearlyPrice;
        int yearlyVipVisibility;
        boolean yearlyRadioEnabled;
        String lifetimePrice;
        String lifetimePriceLabel;
        boolean lifetimeLabelMissing;
        String yearlyPriceLabel;
        boolean yearlyLabelMissing;
        boolean lifetimeSelected;
        boolean yearlySelected;
        boolean monthlySelected;
        String monthlyPrice;
        boolean monthlyRadioEnabled;
        int monthlyNonVipVisibility;
        int monthlyVipVisibility;
        boolean lifetimeAvailable;
        boolean monthlyLabelMissing;
        // 0xfff covers the ten field bits plus 0x400 and 0x800; with none of them set, every local
        // takes the else-branch default and every view write below is skipped as well.
        if ((dirtyFlags & 0xfffL) != 0L) {
            if ((dirtyFlags & 0xc01L) != 0L) {
                MutableLiveData yearlyPriceData;
                if (vm != null) {
                    yearlyPriceData = vm.getYearlyPrice();
                } else {
                    yearlyPriceData = null;
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns, so a replaced view model stops notifying through its old
                // LiveData; a null argument only unregisters.
                updateLiveDataRegistration(0, yearlyPriceData);
                if (yearlyPriceData != null) {
                    yearlyPrice = (String) yearlyPriceData.getValue();
                } else {
                    yearlyPrice = null;
                }
            } else {
                yearlyPrice = null;
            }
            long yearlyVipDirty = dirtyFlags & 0xc02L;
            if (yearlyVipDirty != 0L) {
                MutableLiveData yearlyVipData;
                if (vm != null) {
                    yearlyVipData = vm.getYearlyVipFlag();
                } else {
                    yearlyVipData = null;
                }
                updateLiveDataRegistration(1, yearlyVipData);
                // safeUnbox turns a null Boolean into false, so an unset flag counts as not VIP.
                boolean yearlyVip = safeUnbox(
                        yearlyVipData != null ? (Boolean) yearlyVipData.getValue() : null);
                if (yearlyVipDirty != 0L) {
                    if (yearlyVip) {
                        dirtyFlags |= 0x80000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x1000000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. When yearlyVip is true, mainImage is
                // shown and radioSecond disabled; when false, mainImage is gone and radioSecond
                // enabled.
                yearlyVipVisibility = yearlyVip ? 0 : 8;
                yearlyRadioEnabled = !yearlyVip;
            } else {
                // These defaults never reach a view, because the matching write below is guarded
                // by the same mask 0xc02; the other sections' else branches work the same way.
                yearlyVipVisibility = 0;
                yearlyRadioEnabled = false;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                MutableLiveData lifetimePriceData;
                if (vm != null) {
                    lifetimePriceData = vm.getLifetimePrice();
                } else {
                    lifetimePriceData = null;
                }
                updateLiveDataRegistration(2, lifetimePriceData);
                if (lifetimePriceData != null) {
                    lifetimePrice = (String) lifetimePriceData.getValue();
                } else {
                    lifetimePrice = null;
                }
            } else {
                lifetimePrice = null;
            }
            long lifetimeLabelDirty = dirtyFlags & 0xc08L;
            if (lifetimeLabelDirty != 0L) {
                MutableLiveData lifetimeLabelData;
                if (vm != null) {
                    lifetimeLabelData = vm.getLifetimePriceLabel();
                } else {
                    lifetimeLabelData = null;
                }
                updateLiveDataRegistration(3, lifetimeLabelData);
                if (lifetimeLabelData != null) {
                    lifetimePriceLabel = (String) lifetimeLabelData.getValue();
                } else {
                    lifetimePriceLabel = null;
                }
                // A null label is tracked apart from an empty one because isEmpty cannot be called
                // on null; the two cases are merged again when the progress visibility is worked
                // out.
                lifetimeLabelMissing = lifetimePriceLabel == null;
                if (lifetimeLabelDirty != 0L) {
                    if (lifetimeLabelMissing) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                lifetimePriceLabel = null;
                lifetimeLabelMissing = false;
            }
            long yearlyLabelDirty = dirtyFlags & 0xc10L;
            if (yearlyLabelDirty != 0L) {
                MutableLiveData yearlyLabelData;
                if (vm != null) {
                    yearlyLabelData = vm.getYearlyPriceLabel();
                } else {
                    yearlyLabelData = null;
                }
                updateLiveDataRegistration(4, yearlyLabelData);
                if (yearlyLabelData != null) {
                    yearlyPriceLabel = (String) yearlyLabelData.getValue();
                } else {
                    yearlyPriceLabel = null;
                }
                yearlyLabelMissing = yearlyPriceLabel == null;
                if (yearlyLabelDirty != 0L) {
                    if (yearlyLabelMissing) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                yearlyPriceLabel = null;
                yearlyLabelMissing = false;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                MutableLiveData selectedPlanData;
                if (vm != null) {
                    selectedPlanData = vm.getSelectedPlan();
                } else {
                    selectedPlanData = null;
                }
                updateLiveDataRegistration(5, selectedPlanData);
                // A null plan unboxes to 0, which counts as monthlySelected; any value other than
                // 0, 1 or 2, such as 3, selects none of the three text pairs.
                int selectedPlan = safeUnbox(
                        selectedPlanData != null ? (Integer) selectedPlanData.getValue() : null);
                lifetimeSelected = selectedPlan == 2;
                yearlySelected = selectedPlan == 1;
                monthlySelected = selectedPlan == 0;
            } else {
                yearlySelected = false;
                monthlySelected = false;
                lifetimeSelected = false;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                MutableLiveData monthlyPriceData;
                if (vm != null) {
                    monthlyPriceData = vm.getMonthlyPrice();
                } else {
                    monthlyPriceData = null;
                }
                updateLiveDataRegistration(6, monthlyPriceData);
                if (monthlyPriceData != null) {
                    monthlyPrice = (String) monthlyPriceData.getValue();
                } else {
                    monthlyPrice = null;
                }
            } else {
                monthlyPrice = null;
            }
            long monthlyVipDirty = dirtyFlags & 0xc80L;
            if (monthlyVipDirty != 0L) {
                MutableLiveData monthlyVipData;
                if (vm != null) {
                    monthlyVipData = vm.getMonthlyVipFlag();
                } else {
                    monthlyVipData = null;
                }
                updateLiveDataRegistration(7, monthlyVipData);
                boolean monthlyVip = safeUnbox(
                        monthlyVipData != null ? (Boolean) monthlyVipData.getValue() : null);
                if (monthlyVipDirty != 0L) {
                    if (monthlyVip) {
                        dirtyFlags |= 0x8000L | 0x800000L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x400000L | 0x10000000L;
                    }
                }
                // When monthlyVip is true, imageView2 becomes VISIBLE and titleText2 GONE, and
                // false gives the reverse, so this section always sets exactly one of the two to
                // VISIBLE.
                monthlyNonVipVisibility = monthlyVip ? 8 : 0;
                monthlyVipVisibility = monthlyVip ? 0 : 8;
                monthlyRadioEnabled = !monthlyVip;
            } else {
                monthlyRadioEnabled = false;
                monthlyNonVipVisibility = 0;
                monthlyVipVisibility = 0;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                MutableLiveData lifetimeAvailableData;
                if (vm != null) {
                    lifetimeAvailableData = vm.getLifetimeAvailable();
                } else {
                    lifetimeAvailableData = null;
                }
                updateLiveDataRegistration(8, lifetimeAvailableData);
                // A null availability unboxes to false, which leaves radioFirst disabled.
                lifetimeAvailable = safeUnbox(
                        lifetimeAvailableData != null ? (Boolean) lifetimeAvailableData.getValue() : null);
            } else {
                lifetimeAvailable = false;
            }
            long monthlyLabelDirty = dirtyFlags & 0xe00L;
            if (monthlyLabelDirty != 0L) {
                MutableLiveData monthlyLabelData;
                if (vm != null) {
                    monthlyLabelData = vm.getMonthlyPriceLabel();
                } else {
                    monthlyLabelData = null;
                }
                updateLiveDataRegistration(9, monthlyLabelData);
                // monthlyPriceLabel already starts as null at its declaration, so a null LiveData
                // needs no else branch here.
                if (monthlyLabelData != null) {
                    monthlyPriceLabel = (String) monthlyLabelData.getValue();
                }
                monthlyLabelMissing = monthlyPriceLabel == null;
                if (monthlyLabelDirty != 0L) {
                    if (monthlyLabelMissing) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                monthlyLabelMissing = false;
            }
        } else {
            lifetimePrice = null;
            monthlyPriceLabel = null;
            lifetimePriceLabel = null;
            yearlyPriceLabel = null;
            monthlyPrice = null;
            yearlyPrice = null;
            monthlyRadioEnabled = false;
            monthlyLabelMissing = false;
            monthlyVipVisibility = 0;
            monthlyNonVipVisibility = 0;
            monthlySelected = false;
            yearlyLabelMissing = false;
            lifetimeLabelMissing = false;
            lifetimeAvailable = false;
            lifetimeSelected = false;
            yearlyRadioEnabled = false;
            yearlyVipVisibility = 0;
            yearlySelected = false;
        }
        // isEmpty is evaluated only when the label was read and found non-null (bit 0x40000000 set
        // above); otherwise the value stays false until the null case is folded in below. The
        // yearly and lifetime lines use bits 0x100000000 and 0x100000 the same way.
        boolean monthlyLabelEmpty = (dirtyFlags & 0x40000000L) != 0L && monthlyPriceLabel != null
                ? monthlyPriceLabel.isEmpty() : false;
        boolean yearlyLabelEmpty = (dirtyFlags & 0x100000000L) != 0L && yearlyPriceLabel != null
                ? yearlyPriceLabel.isEmpty() : false;
        boolean lifetimeLabelEmpty;
        if ((dirtyFlags & 0x100000L) != 0L && lifetimePriceLabel != null) {
            lifetimeLabelEmpty = lifetimePriceLabel.isEmpty();
        } else {
            lifetimeLabelEmpty = false;
        }
        // a progress bar stays visible while its label is null or empty
        long lifetimeLabelDirty = dirtyFlags & 0xc08L;
        int lifetimeProgressVisibility;
        // Example: a null lifetime label sets lifetimeLabelEmpty true, so progressBar becomes
        // VISIBLE (0) and priceDetailText gets null. A label of "9.99" leaves it false, so the bar
        // is GONE (8) while the text shows.
        if (lifetimeLabelDirty != 0L) {
            if (lifetimeLabelMissing) {
                lifetimeLabelEmpty = true;
            }
            if (lifetimeLabelDirty != 0L) {
                dirtyFlags |= lifetimeLabelEmpty ? 8192L : 4096L;
            }
            if (!lifetimeLabelEmpty) {
                lifetimeProgressVisibility = 8;
            } else {
                lifetimeProgressVisibility = 0;
            }
        } else {
            lifetimeProgressVisibility = 0;
        }
        long monthlyLabelDirty = dirtyFlags & 0xe00L;
        int monthlyProgressVisibility;
        // The same rule applies to the monthly label: restoreProgress stays VISIBLE while
        // installText gets null or "", and turns GONE once the label has any character. A single
        // space counts as non-empty and hides it.
        if (monthlyLabelDirty != 0L) {
            if (monthlyLabelMissing) {
                monthlyLabelEmpty = true;
            }
            if (monthlyLabelDirty != 0L) {
                dirtyFlags |= monthlyLabelEmpty ? 131072L : 65536L;
            }
            if (!monthlyLabelEmpty) {
                monthlyProgressVisibility = 8;
            } else {
                monthlyProgressVisibility = 0;
            }
        } else {
            monthlyProgressVisibility = 0;
        }
        long yearlyLabelDirty = dirtyFlags & 0xc10L;
        int yearlyProgressVisibility;
        // actionProgress and tipsText follow the same null-or-empty rule for the yearly label.
        if (yearlyLabelDirty != 0L) {
            if (yearlyLabelMissing) {
                yearlyLabelEmpty = true;
            }
            if (yearlyLabelDirty != 0L) {
                dirtyFlags |= yearlyLabelEmpty ? 134217728L : 67108864L;
            }
            yearlyProgressVisibility = yearlyLabelEmpty ? 0 : 8;
        } else {
            yearlyProgressVisibility = 0;
        }
        // From here on each view is written only when its section's mask has a bit set, so a
        // change to one value touches only the views that depend on it. For example, a monthly
        // price change (bit 64) reaches only descText through mask 0xc40.
        if ((dirtyFlags & 0xd00L) != 0L) {
            this.radioFirst.setEnabled(lifetimeAvailable);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            this.imageView2.setVisibility(monthlyVipVisibility);
            this.titleText2.setVisibility(monthlyNonVipVisibility);
            this.radioThird.setEnabled(monthlyRadioEnabled);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.progressBar.setVisibility(lifetimeProgressVisibility);
            TextViewBindingAdapter.setText(this.priceDetailText, lifetimePriceLabel);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, lifetimePrice);
        }
        // For plan 0, 1 or 2, exactly one pair of texts is marked selected and the other four are
        // cleared, so the selected styling never keeps a stale pair from an earlier plan.
        if ((dirtyFlags & 0xc20L) != 0L) {
            this.priceText.setSelected(lifetimeSelected);
            this.priceDetailText.setSelected(lifetimeSelected);
            this.descText.setSelected(monthlySelected);
            this.installText.setSelected(monthlySelected);
            this.tipsTitleText.setSelected(yearlySelected);
            this.tipsText.setSelected(yearlySelected);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            this.restoreProgress.setVisibility(monthlyProgressVisibility);
            TextViewBindingAdapter.setText(this.installText, monthlyPriceLabel);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(this.descText, monthlyPrice);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            this.mainImage.setVisibility(yearlyVipVisibility);
            this.radioSecond.setEnabled(yearlyRadioEnabled);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            this.actionProgress.setVisibility(yearlyProgressVisibility);
            TextViewBindingAdapter.setText(this.tipsText, yearlyPriceLabel);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.tipsTitleText, yearlyPrice);
        }
    }
}
