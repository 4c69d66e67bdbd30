/*
 * Each presenter adds itself to its parent's child list when it is built and removes itself when
 * dismissed, which forms a tree. Teardown goes depth-first from the leaves, so a parent's own
 * release hooks run only after all of its children have been dismissed.
 */
package core;

import android.view.View;

import java.util.ArrayList;

/**
 * Base of the screen presenters: a controller bound to a view and a model, owned by a parent
 * presenter. Subclasses in different packages hook in under different names, so the bind hooks
 * call down bind -> onBind -> onAttach -> onViewCreated and the teardown hooks call down
 * destroy -> releaseSession -> onDetach -> onDestroyView; a subclass overrides the one it uses.
 */
public abstract class Presenter<T> {
    public final Presenter<?> parent;
    public final ArrayList<Presenter<?>> children = new ArrayList<>();

    public Presenter(Presenter<?> parent) {
        this.parent = parent;
        // A root presenter has a null parent and belongs to no list.
        if (parent != null) parent.children.add(this);
    }

    public void bind(View v, T model) {
        onBind(v, model);
    }

    public void onBind(View v, T model) {
        onAttach(v, model);
    }

    public void onAttach(View v, T model) {
        onViewCreated(v, model);
    }

    public void onViewCreated(View v, T model) {
    }

    /** Tears this presenter down and detaches it from its parent. */
    public void dismiss() {
        destroy();
        // Removal from the parent happens after destroy, so this presenter is still listed while
        // its own children tear down.
        if (parent != null) parent.children.remove(this);
    }

    /** Tears down the children (last bound first), then this presenter. */
    public void destroy() {
        // The list is copied because each child's dismiss removes that child from children, which
        // would change the list while it is being looped over.
        ArrayList<Presenter<?>> list = new ArrayList<>(children);
        // Children are dismissed from last to first; with children A, B and C, the order is C,
        // then B, then A.
        for (int i = list.size() - 1; i >= 0; i--) list.get(i).dismiss();
        releaseSession();
    }

    public void releaseSession() {
        onDetach();
    }

    public void onDetach() {
        onDestroyView();
    }

    public void onDestroyView() {
    }
}
