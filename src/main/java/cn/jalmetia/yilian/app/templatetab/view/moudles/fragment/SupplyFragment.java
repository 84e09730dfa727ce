/*
 * Item list for supply modules; adds nothing to ItemListFragment.
 */
package cn.jalmetia.yilian.app.templatetab.view.moudles.fragment;

public class SupplyFragment extends ItemListFragment {
}
