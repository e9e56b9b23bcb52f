package app.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Builds the Bundle for one SavedStateRegistry provider, choosing the source by variant. Variant 0
 * saves a FragmentActivity's ActivityResultRegistry bookkeeping under fixed string keys. Variant 1
 * saves a SaveableStateRegistry's map of value lists. Any other variant saves a
 * SavedStateHandleImpl's entries as key-value pairs. The source object must match the type its
 * variant casts to.
 */
public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int variant;
    public final Object source;

    public StateSaver(int i, Object obj) {
        this.variant = i;
        this.source = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        int i = this.variant;
        Object obj = this.source;
        switch (i) {
            case 0:
                ComponentActivity componentActivity = (FragmentActivity) obj;
                int activityField = ComponentActivity.v;
                Bundle bundle = new Bundle();
                // Values of map b go under the registered RCS key and its keys under the
                // registered keys key. d supplies the launched keys, and the pending results are a
                // new Bundle built from g.
                ActivityResultRegistry activityResultRegistry = componentActivity.k;
                activityResultRegistry.getClass();
                // Values and keys are read back to back from the same map b, so for standard maps
                // position n in each list refers to the same entry.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(activityResultRegistry.b.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(activityResultRegistry.b.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.d));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(activityResultRegistry.g));
                return bundle;
            case 1:
                // Each key's list goes in as a parcelable array list. An existing ArrayList is put
                // as is and any other List is copied into one, because Bundle only accepts
                // ArrayList here.
                Map savedValues = ((SaveableStateRegistry) obj).d();
                Bundle bundle2 = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) savedValues.entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    bundle2.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle2;
            default:
                // Both loops run before map a is read. They pass each flow's current value from d,
                // and each provider's saved Bundle from b, to a(value, key), iterating over
                // MapsKt.g of each map.
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) obj;
                Iterator it = MapsKt.g(savedStateHandleImpl.d).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it.next();
                    String str2 = (String) entry2.getKey();
                    savedStateHandleImpl.a(((MutableStateFlow) entry2.getValue()).getValue(), str2);
                }
                Iterator it2 = MapsKt.g(savedStateHandleImpl.b).entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry3 = (Map.Entry) it2.next();
                    String str3 = (String) entry3.getKey();
                    savedStateHandleImpl.a(((SavedStateRegistry.SavedStateProvider) entry3.getValue()).saveState(), str3);
                }
                LinkedHashMap linkedHashMap = savedStateHandleImpl.a;
                Pair[] pairArr = null;
                // An empty map goes straight to a zero-length array, so BundleKt.a gets no pairs.
                if (linkedHashMap.isEmpty()) {
                    pairArr = new Pair[0];
                } else {
                    ArrayList arrayList = new ArrayList(linkedHashMap.size());
                    for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        arrayList.add(new Pair((String) entry4.getKey(), entry4.getValue()));
                    }
                    pairArr = (Pair[]) arrayList.toArray(new Pair[0]);
                }
                // Arrays.copyOf at full length hands BundleKt.a a same-sized copy of the pair
                // array as its varargs.
                return BundleKt.a((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
        }
    }
}
