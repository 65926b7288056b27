/*
 * Adapts a list of saved user accounts for a RecyclerView, one row each. Tapping a name calls the
 * page's onAccountPick, and tapping delete calls its onAccountDelete with that account.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.loginui.impl.R

class AccountListAdapter(
    val mView: AccountInputPage,
    private val mAccountList: List<UserAccount>
) : RecyclerView.Adapter<AccountListHolder>() {
    override fun onCreateViewHolder(viewGourp: ViewGroup, position: Int): AccountListHolder {
        val view = LayoutInflater.from(viewGourp.context)
            .inflate(R.layout.item_login_account, viewGourp, false)
        return AccountListHolder(view)
    }

    override fun onBindViewHolder(holder: AccountListHolder, position: Int) {
        val account = mAccountList[position]
        holder.mTvCount.text = account.username
        // Listeners are set again on every bind, so a recycled row always refers to its current
        // account.
        holder.mTvCount.setOnClickListener {
            mView.onAccountPick(
                account
            )
        }
        holder.mBtnDelete.setOnClickListener { mView.onAccountDelete(account) }
        // Hides the divider under the last row only.
        holder.mDivider.visibility=if (position == mAccountList.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return mAccountList.size
    }
}
