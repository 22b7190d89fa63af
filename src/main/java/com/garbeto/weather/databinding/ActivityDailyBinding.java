/*
 * Gives typed, non-null references to the views of the activity_daily layout, so callers need not
 * look views up by id themselves. Either inflate overload creates the layout through a
 * LayoutInflater, optionally adds it to a parent, and passes the new root to bind; bind can also
 * be called directly on a view tree that was inflated elsewhere. bind looks up each of 43 child
 * ids beneath the root in a fixed order, and it calls the private constructor only when every
 * lookup succeeds, so a built instance never holds a null view. If any id is absent, no binding is
 * produced and a NullPointerException names the first missing id. All fields are final and set
 * once, so one instance describes exactly one inflated tree.
 */
package com.garbeto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbeto.weather.R;

/**
 * Implements ViewBinding, whose only contract is getRoot. An instance keeps strong references to
 * every bound view, and through them to their Context, for as long as the instance itself is
 * reachable.
 */
public final class ActivityDailyBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. bind produces it by casting the view it receives,
     * so the top element of the layout has to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The first id bind checks. If the passed root lacks it, the thrown message names CloudsTxt
     * even when other ids are missing too, because the lookups stop at the first null.
     */
    @NonNull
    public final TextView CloudsTxt;

    /**
     * Typed as RecyclerView, so rows appear only after the caller attaches an adapter and a layout
     * manager. bind itself configures nothing on it and only checks that it exists with this
     * class.
     */
    @NonNull
    public final RecyclerView DailyList;

    /**
     * Like every field here it is public and final: callers may change its text or visibility, but
     * they cannot swap in another view once the binding is built.
     */
    @NonNull
    public final TextView DayTempFLTxt;

    @NonNull
    public final TextView DayTempTxt;

    @NonNull
    public final TextView DescriptionTxt;

    /**
     * Looked up after DescriptionTxt and before LUTxt. A layout lacking both InfoTxt and LUTxt
     * therefore reports only InfoTxt, and the second gap shows up only after the first is
     * repaired.
     */
    @NonNull
    public final TextView InfoTxt;

    @NonNull
    public final TextView LUTxt;

    /**
     * A RelativeLayout container rather than text. MRMSTitle and MRMSTxt are searched from
     * rootView, not from this panel, so their lookups do not depend on where they sit in the tree.
     */
    @NonNull
    public final RelativeLayout MRMSPanel;

    @NonNull
    public final TextView MRMSTitle;

    @NonNull
    public final TextView MRMSTxt;

    @NonNull
    public final TextView NightTempFLTxt;

    @NonNull
    public final TextView NightTempTxt;

    /**
     * Another RelativeLayout container, bound next to SRSSTitle and SRSSTxt. Hiding it through
     * setVisibility hides whatever the layout nests inside it; that nesting is decided by the
     * layout file, not by this class.
     */
    @NonNull
    public final RelativeLayout SRSSRL;

    @NonNull
    public final TextView SRSSTitle;

    @NonNull
    public final TextView SRSSTxt;

    /**
     * An ImageButton. bind checks only that a view with this id exists and has this class, so any
     * click listener has to be set by the caller after binding.
     */
    @NonNull
    public final ImageButton backBtn;

    /**
     * Separate from CloudsTxt: ids and field names are case-sensitive, so cloudsTitle and
     * CloudsTxt are two views with two lookups, and neither satisfies the other's check.
     */
    @NonNull
    public final TextView cloudsTitle;

    @NonNull
    public final TextView humidityTitle;

    @NonNull
    public final TextView humidityTxt;

    /**
     * Bound as ImageView. A subclass placed under this id in the layout would still bind, because
     * the cast in bind accepts any subclass.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout infoRL;

    /**
     * A ScrollView accepts only one direct child; the layout has to keep that rule, and this class
     * only stores the reference.
     */
    @NonNull
    public final ScrollView mainSV;

    /**
     * maxTempTxt and minTempTxt are independent TextViews. Nothing here ties their contents
     * together, so any relation between the values shown is kept by whoever sets the text.
     */
    @NonNull
    public final TextView maxTempTxt;

    @NonNull
    public final TextView minTempTxt;

    @NonNull
    public final TextView pressureTitle;

    @NonNull
    public final TextView pressureTxt;

    /**
     * Container bound alongside rainTitle and rainTxt. All three are found from rootView, so
     * moving the text views out of this container in the layout would not break bind, but removing
     * any of the three ids would.
     */
    @NonNull
    public final RelativeLayout rainRL;

    @NonNull
    public final TextView rainTitle;

    @NonNull
    public final TextView rainTxt;

    @NonNull
    public final TextView snowTitle;

    @NonNull
    public final TextView snowTxt;

    /**
     * Typed as plain View, so only View methods are available without a cast. Any view class under
     * this id passes the lookup, but the id itself is still required.
     */
    @NonNull
    public final View space;

    /**
     * Looked up before tempFLTitle because the lookups follow character order: at the first
     * difference 'L' sorts before 'T'.
     */
    @NonNull
    public final LinearLayout tempFLLL;

    @NonNull
    public final TextView tempFLTitle;

    @NonNull
    public final LinearLayout tempLL;

    @NonNull
    public final TextView tempTitle;

    /**
     * Looked up just before titleView, since a name that is a prefix of another sorts first. The
     * two ids name different views: this one a TextView, the other a LinearLayout.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleView;

    @NonNull
    public final TextView uviTitle;

    @NonNull
    public final TextView uviTxt;

    @NonNull
    public final RelativeLayout weatherRL;

    /**
     * windTitle and windTxt are the last two lookups, so a layout missing only them still runs
     * every earlier search before it fails.
     */
    @NonNull
    public final TextView windTitle;

    @NonNull
    public final TextView windTxt;

    private ActivityDailyBinding(@NonNull RelativeLayout rootView, @NonNull TextView CloudsTxt,
                                 @NonNull RecyclerView DailyList, @NonNull TextView DayTempFLTxt,
                                 @NonNull TextView DayTempTxt, @NonNull TextView DescriptionTxt,
                                 @NonNull TextView InfoTxt, @NonNull TextView LUTxt,
                                 @NonNull RelativeLayout MRMSPanel, @NonNull TextView MRMSTitle,
                                 @NonNull TextView MRMSTxt, @NonNull TextView NightTempFLTxt,
                                 @NonNull TextView NightTempTxt, @NonNull RelativeLayout SRSSRL,
                                 @NonNull TextView SRSSTitle, @NonNull TextView SRSSTxt,
                                 @NonNull ImageButton backBtn, @NonNull TextView cloudsTitle,
                                 @NonNull TextView humidityTitle, @NonNull TextView humidityTxt,
                                 @NonNull ImageView icon, @NonNull RelativeLayout infoRL,
                                 @NonNull ScrollView mainSV, @NonNull TextView maxTempTxt,
                                 @NonNull TextView minTempTxt, @NonNull TextView pressureTitle,
                                 @NonNull TextView pressureTxt, @NonNull RelativeLayout rainRL,
                                 @NonNull TextView rainTitle, @NonNull TextView rainTxt,
                                 @NonNull TextView snowTitle, @NonNull TextView snowTxt,
                                 @NonNull View space, @NonNull LinearLayout tempFLLL,
                                 @NonNull TextView tempFLTitle, @NonNull LinearLayout tempLL,
                                 @NonNull TextView tempTitle, @NonNull TextView title,
                                 @NonNull LinearLayout titleView, @NonNull TextView uviTitle,
                                 @NonNull TextView uviTxt, @NonNull RelativeLayout weatherRL,
                                 @NonNull TextView windTitle, @NonNull TextView windTxt) {
        // Each assignment copies a reference, not a view. The binding and the view hierarchy share
        // the same objects, so changes made through a field appear in the displayed layout.
        this.rootView = rootView;
        this.CloudsTxt = CloudsTxt;
        this.DailyList = DailyList;
        this.DayTempFLTxt = DayTempFLTxt;
        this.DayTempTxt = DayTempTxt;
        this.DescriptionTxt = DescriptionTxt;
        this.InfoTxt = InfoTxt;
        this.LUTxt = LUTxt;
        this.MRMSPanel = MRMSPanel;
        this.MRMSTitle = MRMSTitle;
        this.MRMSTxt = MRMSTxt;
        this.NightTempFLTxt = NightTempFLTxt;
        this.NightTempTxt = NightTempTxt;
        this.SRSSRL = SRSSRL;
        this.SRSSTitle = SRSSTitle;
        this.SRSSTxt = SRSSTxt;
        this.backBtn = backBtn;
        this.cloudsTitle = cloudsTitle;
        this.humidityTitle = humidityTitle;
        this.humidityTxt = humidityTxt;
        this.icon = icon;
        this.infoRL = infoRL;
        this.mainSV = mainSV;
        this.maxTempTxt = maxTempTxt;
        this.minTempTxt = minTempTxt;
        this.pressureTitle = pressureTitle;
        this.pressureTxt = pressureTxt;
        this.rainRL = rainRL;
        this.rainTitle = rainTitle;
        this.rainTxt = rainTxt;
        this.snowTitle = snowTitle;
        this.snowTxt = snowTxt;
        this.space = space;
        this.tempFLLL = tempFLLL;
        this.tempFLTitle = tempFLTitle;
        this.tempLL = tempLL;
        this.tempTitle = tempTitle;
        this.title = title;
        this.titleView = titleView;
        this.uviTitle = uviTitle;
        this.uviTxt = uviTxt;
        this.weatherRL = weatherRL;
        this.windTitle = windTitle;
        this.windTxt = windTxt;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower return type, so callers get a RelativeLayout
     * without casting. Passing it to setContentView after inflate is the usual way to show the
     * whole tree.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the parent branch never runs. With
     * no container, the inflater cannot build LayoutParams for the root, so the root's layout_
     * attributes are not turned into LayoutParams at this point.
     */
    @NonNull
    public static ActivityDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, inflation
     * completes and then addView is called on null, which throws NullPointerException.
     */
    @NonNull
    public static ActivityDailyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. Inflate with true
        // returns the parent instead of the new root, and bind needs the layout's own root, so the
        // view is added by hand below. Passing parent still lets the inflater build LayoutParams
        // that match the parent's type.
        View root = inflater.inflate(R.layout.activity_daily, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws for a missing id, the
            // inflated view is already inside the parent, and the caller would have to remove it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds every required id, for example a tree inflated
     * elsewhere. The walk is a chain of nested ifs: each successful lookup leads into the next,
     * and the first null falls out of every remaining block to the throw.
     */
    @NonNull
    public static ActivityDailyBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a failed lookup it still holds the id just
        // tried, which the throw uses for its message. It is assigned before each lookup, not
        // after, and that order is what keeps it correct.
        int id;
        // A labeled block holding the whole chain. Control leaves it either through the return
        // deep inside or by falling off its end after a lookup yields null.
        missingId: {
            id = R.id.CloudsTxt;
            // findChildViewById searches below rootView and returns null when no view has the id.
            // Its result type comes from the declared local, so a view of an incompatible class
            // under this id throws ClassCastException here rather than returning null.
            TextView CloudsTxt = ViewBindings.findChildViewById(rootView, id);
            if (CloudsTxt != null) {
                id = R.id.DailyList;
                // Worked case: for a root that has CloudsTxt but no DailyList, id equals
                // R.id.DailyList when this check fails. The rest of the chain is skipped, and the
                // throw reports the resource name of DailyList.
                RecyclerView DailyList = ViewBindings.findChildViewById(rootView, id);
                if (DailyList != null) {
                    id = R.id.DayTempFLTxt;
                    TextView DayTempFLTxt = ViewBindings.findChildViewById(rootView, id);
                    if (DayTempFLTxt != null) {
                        id = R.id.DayTempTxt;
                        TextView DayTempTxt = ViewBindings.findChildViewById(rootView, id);
                        if (DayTempTxt != null) {
                            id = R.id.DescriptionTxt;
                            TextView DescriptionTxt = ViewBindings.findChildViewById(rootView, id);
                            if (DescriptionTxt != null) {
                                id = R.id.InfoTxt;
                                TextView InfoTxt = ViewBindings.findChildViewById(rootView, id);
                                if (InfoTxt != null) {
                                    id = R.id.LUTxt;
                                    TextView LUTxt = ViewBindings.findChildViewById(rootView, id);
                                    if (LUTxt != null) {
                                        id = R.id.MRMSPanel;
                                        RelativeLayout MRMSPanel = ViewBindings.findChildViewById(rootView, id);
                                        if (MRMSPanel != null) {
                                            id = R.id.MRMSTitle;
                                            TextView MRMSTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (MRMSTitle != null) {
                                                id = R.id.MRMSTxt;
                                                TextView MRMSTxt = ViewBindings.findChildViewById(rootView, id);
                                                if (MRMSTxt != null) {
                                                    id = R.id.NightTempFLTxt;
                                                    TextView NightTempFLTxt = ViewBindings.findChildViewById(rootView, id);
                                                    if (NightTempFLTxt != null) {
                                                        id = R.id.NightTempTxt;
                                                        TextView NightTempTxt = ViewBindings.findChildViewById(rootView, id);
                                                        if (NightTempTxt != null) {
                                                            id = R.id.SRSSRL;
                                                            RelativeLayout SRSSRL = ViewBindings.findChildViewById(rootView, id);
                                                            if (SRSSRL != null) {
                                                                id = R.id.SRSSTitle;
                                                                TextView SRSSTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (SRSSTitle != null) {
                                                                    id = R.id.SRSSTxt;
                                                                    TextView SRSSTxt = ViewBindings.findChildViewById(rootView, id);
                                                                    if (SRSSTxt != null) {
                                                                        id = R.id.backBtn;
                                                                        // The lookup order follows the names sorted by
                                                                        // character code, with capitals before lowercase,
                                                                        // not the nesting of the layout. That is why backBtn
                                                                        // comes only after every capitalized name, and why
                                                                        // it decides which missing id is reported first.
                                                                        ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
                                                                        if (backBtn != null) {
                                                                            id = R.id.cloudsTitle;
                                                                            TextView cloudsTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (cloudsTitle != null) {
                                                                                id = R.id.humidityTitle;
                                                                                TextView humidityTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                if (humidityTitle != null) {
                                                                                    id = R.id.humidityTxt;
                                                                                    TextView humidityTxt = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (humidityTxt != null) {
                                                                                        id = R.id.icon;
                                                                                        ImageView icon = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (icon != null) {
                                                                                            id = R.id.infoRL;
                                                                                            RelativeLayout infoRL = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (infoRL != null) {
                                                                                                id = R.id.mainSV;
                                                                                                // mainSV and any views inside it are all searched
                                                                                                // from rootView. Finding mainSV does not narrow
                                                                                                // later searches to its contents.
                                                                                                ScrollView mainSV = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (mainSV != null) {
                                                                                                    id = R.id.maxTempTxt;
                                                                                                    TextView maxTempTxt = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (maxTempTxt != null) {
                                                                                                        id = R.id.minTempTxt;
                                                                                                        TextView minTempTxt = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (minTempTxt != null) {
                                                                                                            id = R.id.pressureTitle;
                                                                                                            TextView pressureTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (pressureTitle != null) {
                                                                                                                id = R.id.pressureTxt;
                                                                                                                TextView pressureTxt = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (pressureTxt != null) {
                                                                                                                    id = R.id.rainRL;
                                                                                                                    RelativeLayout rainRL = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (rainRL != null) {
                                                                                                                        id = R.id.rainTitle;
                                                                                                                        TextView rainTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (rainTitle != null) {
                                                                                                                            id = R.id.rainTxt;
                                                                                                                            TextView rainTxt = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (rainTxt != null) {
                                                                                                                                id = R.id.snowTitle;
                                                                                                                                TextView snowTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (snowTitle != null) {
                                                                                                                                    id = R.id.snowTxt;
                                                                                                                                    TextView snowTxt = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (snowTxt != null) {
                                                                                                                                        id = R.id.space;
                                                                                                                                        // Asked for only as View, so any view class under
                                                                                                                                        // this id satisfies the check.
                                                                                                                                        View space = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (space != null) {
                                                                                                                                            id = R.id.tempFLLL;
                                                                                                                                            LinearLayout tempFLLL = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tempFLLL != null) {
                                                                                                                                                id = R.id.tempFLTitle;
                                                                                                                                                TextView tempFLTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tempFLTitle != null) {
                                                                                                                                                    id = R.id.tempLL;
                                                                                                                                                    LinearLayout tempLL = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tempLL != null) {
                                                                                                                                                        id = R.id.tempTitle;
                                                                                                                                                        TextView tempTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tempTitle != null) {
                                                                                                                                                            id = R.id.title;
                                                                                                                                                            TextView title = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (title != null) {
                                                                                                                                                                id = R.id.titleView;
                                                                                                                                                                LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (titleView != null) {
                                                                                                                                                                    id = R.id.uviTitle;
                                                                                                                                                                    TextView uviTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (uviTitle != null) {
                                                                                                                                                                        id = R.id.uviTxt;
                                                                                                                                                                        TextView uviTxt = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (uviTxt != null) {
                                                                                                                                                                            id = R.id.weatherRL;
                                                                                                                                                                            RelativeLayout weatherRL = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (weatherRL != null) {
                                                                                                                                                                                id = R.id.windTitle;
                                                                                                                                                                                TextView windTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (windTitle != null) {
                                                                                                                                                                                    id = R.id.windTxt;
                                                                                                                                                                                    TextView windTxt = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (windTxt != null) {
                                                                                                                                                                                        // Reached only when every lookup returned non-null.
                                                                                                                                                                                        // The cast of rootView happens last, so a root that
                                                                                                                                                                                        // is not a RelativeLayout fails with
                                                                                                                                                                                        // ClassCastException only after all ids were found.
                                                                                                                                                                                        // The argument order here must match the
                                                                                                                                                                                        // constructor's parameters.
                                                                                                                                                                                        return new ActivityDailyBinding((RelativeLayout) rootView, CloudsTxt,
                                                                                                                                                                                                DailyList, DayTempFLTxt, DayTempTxt, DescriptionTxt,
                                                                                                                                                                                                InfoTxt, LUTxt, MRMSPanel, MRMSTitle,
                                                                                                                                                                                                MRMSTxt, NightTempFLTxt, NightTempTxt, SRSSRL,
                                                                                                                                                                                                SRSSTitle, SRSSTxt, backBtn, cloudsTitle,
                                                                                                                                                                                                humidityTitle, humidityTxt, icon, infoRL,
                                                                                                                                                                                                mainSV, maxTempTxt, minTempTxt, pressureTitle,
                                                                                                                                                                                                pressureTxt, rainRL, rainTitle, rainTxt,
                                                                                                                                                                                                snowTitle, snowTxt, space, tempFLLL,
                                                                                                                                                                                                tempFLTitle, tempLL, tempTitle, title,
                                                                                                                                                                                                titleView, uviTitle, uviTxt, weatherRL,
                                                                                                                                                                                                windTitle, windTxt);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after any failed lookup. getResourceName turns the id into package:type/entry form,
        // so the message ends with something like ":id/DailyList". Only the first absent view is
        // named, even if several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
