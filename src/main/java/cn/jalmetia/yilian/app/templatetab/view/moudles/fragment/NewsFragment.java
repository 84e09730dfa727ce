/*
 * Item list for news modules; adds nothing to ItemListFragment.
 */
package cn.jalmetia.yilian.app.templatetab.view.moudles.fragment;

public class NewsFragment extends ItemListFragment {
}
