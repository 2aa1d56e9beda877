/*
 * Shows a searchable list of calling codes loaded from a JSON asset, sorted by initial letter, and
 * returns the tapped entry to the caller as an activity result. onCreate wires the views and loads
 * allCountries once. It then fills displayedCountries, the list the adapter renders. Every refresh
 * clears that list and refills it from allCountries, either whole or filtered by the search text,
 * then sorts it with PinyinComparator and puts four fixed regions in front before notifying the
 * adapter. Each entry's index letter comes from the GBK helpers at the bottom, and the side bar
 * scrolls to the first entry carrying the touched letter.
 */
package com.quasanex.app.huov7.customerservice.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.CountryCodeAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.customerservice.bean.CountryCodeBean;
import com.quasanex.app.huov7.customerservice.bean.PinyinComparator;
import com.quasanex.app.huov7.util.SideBar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogRemendCountryCode
        extends ImmerseActivity {
    /**
     * Full parsed list that is never filtered; every refresh rebuilds displayedCountries from it.
     */
    private ArrayList<CountryCodeBean> allCountries;
    private TextView cancelView;
    CountryCodeAdapter adapter;
    private LinearLayout parentLayout;
    private InputMethodManager inputMethodManager;
    private ImageView dismissView;
    private EditText searchInput;
    private SideBar sideBar;
    RecyclerView countryRecycler;
    /**
     * This exact list instance is handed to the adapter and indexed by click positions, so it is
     * changed in place (clear/addAll) and never reassigned.
     */
    private ArrayList<CountryCodeBean> displayedCountries = new ArrayList<>();
    /**
     * Ascending bounds: range b runs from letterBoundaries[b] inclusive to letterBoundaries[b + 1]
     * exclusive, so these 24 bounds form the 23 ranges that pair with letters.
     */
    static final int[] letterBoundaries = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722,
            3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5600};

    /**
     * letters[b] is returned for range b, so this array must stay exactly one shorter than
     * letterBoundaries.
     */
    static final char[] letters = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W',
            'X', 'Y', 'Z',};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_country_code);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        sideBar = (SideBar) findViewById(R.id.sidebar_country);
        sideBar.setOnTouchLetterChangedListener(new SideBar.OnTouchLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                scrollToCountryName(s);
            }
        });
        parentLayout = findViewById(R.id.ll_parent);
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.clearFocus();
            }
        });
        countryRecycler = findViewById(R.id.rv_country_code);
        searchInput = findViewById(R.id.et_search_country_code);
        searchInput.clearFocus();
        // While the box has focus, the side bar is hidden and the cancel button is shown; losing
        // focus, through a tap on the parent layout or through cancel, restores both.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    sideBar.setVisibility(View.GONE);
                    cancelView.setVisibility(View.VISIBLE);
                }else{
                    sideBar.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.GONE);
                }
            }
        });
        cancelView = findViewById(R.id.search_cancel);
        dismissView = findViewById(R.id.iv_dismiss);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-sensitive substring test on name, phoneCode and engName,
                // which loadCountries fills from the JSON "code", "locale" and "en" values.
                if (searchInput.getText().toString().length() > 0) {
                    cancelView.setVisibility(View.VISIBLE);
                    displayedCountries.clear();
                    for (int i = 0; i < allCountries.size(); i++) {
                        if (allCountries.get(i).getName().contains(searchInput.getText().toString()) ||
                                allCountries.get(i).getPhoneCode().contains(searchInput.getText().toString()) ||
                                allCountries.get(i).getEngName().contains(searchInput.getText().toString())
                                ) {
                            displayedCountries.add(allCountries.get(i));
                        }
                    }
                    // Sorting happens before addFixedRegions, so the four fixed entries stay at
                    // the top for every query, even one that matches nothing.
                    Collections.sort(displayedCountries, new PinyinComparator());
                    addFixedRegions();
                    adapter.notifyDataSetChanged();
                } else {
                    displayedCountries.clear();
                    displayedCountries.addAll(allCountries);
                    Collections.sort(displayedCountries, new PinyinComparator());
                    addFixedRegions();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, so the caller gets no entry back.
                searchInput.setText("");
                inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                finish();
            }
        });
        // If parsing fails part way, loadCountries returns the entries built so far, possibly
        // none.
        allCountries = loadCountries();
        displayedCountries.clear();
        displayedCountries.addAll(allCountries);
        // setText("") also fires afterTextChanged, which rebuilds the list once. This handler then
        // rebuilds it again; because each path clears first, the fixed regions are not duplicated.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.clearFocus();
                searchInput.setText("");
                displayedCountries.clear();
                displayedCountries.addAll(allCountries);
                Collections.sort(displayedCountries, new PinyinComparator());
                addFixedRegions();
                adapter.notifyDataSetChanged();
                inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
        });

        // The adapter holds displayedCountries itself, so mutating that list and calling
        // notifyDataSetChanged is how the screen updates.
        adapter = new CountryCodeAdapter(this, displayedCountries);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        countryRecycler.setLayoutManager(manager);
        countryRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_parent:
                        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                        Intent intent = new Intent();
                        // position indexes displayedCountries, where indices 0 to 3 are the fixed
                        // regions; the chosen bean goes back under result code 1 with the extra
                        // key "CountryCodeBean".
                        intent.putExtra("CountryCodeBean", displayedCountries.get(position));
                        setResult(1, intent);
                        finish();
                        break;
                }
            }
        });
        // The first fill repeats the refresh steps: sort, prepend the fixed regions, notify.
        Collections.sort(displayedCountries, new PinyinComparator());
        addFixedRegions();
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one bean per JSON object. The Chinese name "zh" goes into code, "code" into name, and
     * "locale" into phoneCode. The index letter is the initial of the first character of "zh".
     * When that character falls in no range, which gives "-", the first character of "locale" is
     * used instead, if there is one. When that character has a code of 127 or below, the letter is
     * "". Any exception, such as bad JSON or an empty "zh" making substring throw, ends the loop.
     */
    public ArrayList<CountryCodeBean> loadCountries() {
        ArrayList<CountryCodeBean> countries = new ArrayList<CountryCodeBean>();
        CountryCodeBean countryCode;
        String jsonData = AileApplication.readAssetText("countrycode.json", this);
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                countryCode = new CountryCodeBean();
                JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                countryCode.setCode(AileApplication.getJsonString(jsonObj, "zh"));
                countryCode.setName(AileApplication.getJsonString(jsonObj, "code"));
                countryCode.setEngName(AileApplication.getJsonString(jsonObj, "en"));
                countryCode.setPhoneCode(AileApplication.getJsonString(jsonObj, "locale"));
                String name = extractInitials(AileApplication.getJsonString(jsonObj, "zh").substring(0, 1));
                if (name.equals("-") && AileApplication.getJsonString(jsonObj, "locale").length() > 0) {
                    countryCode.setPinyin(AileApplication.getJsonString(jsonObj, "locale").substring(0, 1));
                } else {
                    countryCode.setPinyin(name);
                }
                countries.add(countryCode);
            }
        } catch (Exception e) {
        }
        return countries;
    }

    /**
     * Encodes the character in GBK and returns null when the first byte is between 1 and 127,
     * meaning a single-byte character, or when GBK is unavailable; otherwise the bytes go to
     * gbkBytesToInitial.
     */
    public static Character charToPinyinInitial(char paramChar) {
        byte[] arrayOfByte = null;
        try {
            arrayOfByte = String.valueOf(paramChar).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        if ((arrayOfByte[0] < 128) && (arrayOfByte[0] > 0)) {
            return null;
        }
        return gbkBytesToInitial(arrayOfByte);
    }

    /**
     * Only characters above 127, tested by (c >> 7) != 0, are converted; the rest are dropped, so
     * "A" plus one Chinese character yields a one-letter string, and a character in no range adds
     * '-'.
     */
    public static String extractInitials(String paramString) {
        StringBuffer localStringBuffer = new StringBuffer();
        for (int i = 0; i < paramString.length(); i++) {
            char currentChar = paramString.charAt(i);
            if ((currentChar >> 7) != 0) {
                String str = String.valueOf(charToPinyinInitial(currentChar).charValue());
                localStringBuffer.append(str);
            }
        }
        return localStringBuffer.toString();
    }

    /**
     * -1 is ignored; scrollToPositionWithOffset with offset 0 aligns the item with the list's top
     * edge.
     */
    private void scrollToIndex(int paramInt) {
        if (paramInt != -1) {
            countryRecycler.scrollToPosition(paramInt);
            ((LinearLayoutManager) countryRecycler.getLayoutManager()).scrollToPositionWithOffset(paramInt, 0);
        }
    }

    /**
     * Linear search for the first entry whose pinyin equals the string exactly; if none matches,
     * the scroll position is left unchanged. The fixed regions carry two-letter values, so only an
     * identical string reaches them.
     */
    public void scrollToCountryName(String paramString) {
        for (int i = 0; i < displayedCountries.size(); i++) {
            if (displayedCountries.get(i).getPinyin().equals(paramString)) {
                scrollToIndex(i);
                return;
            }
        }
    }

    /**
     * Each bean is inserted at index 0, so the final order is CN, HK, MO, TW ahead of the sorted
     * list. Callers must clear the list first, or copies pile up. Fields follow loadCountries'
     * layout: code holds the Chinese name, name the dialling number, and phoneCode and pinyin a
     * two-letter tag.
     */
    private void addFixedRegions() {
        CountryCodeBean ccbTW = new CountryCodeBean();
        ccbTW.setCode("中国台湾");
        ccbTW.setEngName("Taiwan");
        ccbTW.setName("886");
        ccbTW.setPhoneCode("TW");
        ccbTW.setPinyin("TW");
        displayedCountries.add(0, ccbTW);

        CountryCodeBean ccbMO = new CountryCodeBean();
        ccbMO.setCode("中国澳门");
        ccbMO.setEngName("Macao");
        ccbMO.setName("853");
        ccbMO.setPhoneCode("MO");
        ccbMO.setPinyin("MO");
        displayedCountries.add(0, ccbMO);

        CountryCodeBean ccbHK = new CountryCodeBean();
        ccbHK.setCode("中国香港");
        ccbHK.setEngName("Hongkong");
        ccbHK.setName("852");
        ccbHK.setPhoneCode("XG");
        ccbHK.setPinyin("XG");
        displayedCountries.add(0, ccbHK);

        CountryCodeBean ccbMainland = new CountryCodeBean();
        ccbMainland.setCode("中国");
        ccbMainland.setEngName("China");
        ccbMainland.setName("86");
        ccbMainland.setPhoneCode("CN");
        ccbMainland.setPinyin("CN");
        displayedCountries.add(0, ccbMainland);
    }

    // Turns the GBK bytes into an area/position code and looks up which initial-letter range it falls in.
    static char gbkBytesToInitial(byte[] paramArrayOfByte) {
        // Java bytes are signed, and the cast back to byte wraps, so a byte with unsigned value u
        // of at least 160 ends up as u - 160.
        int i = 0;
        for (i = 0; i < paramArrayOfByte.length; i++) {
            byte localByte = paramArrayOfByte[i];
            paramArrayOfByte[i] = ((byte) (localByte - 160));
        }
        // For example, shifted bytes 20 and 5 give 2005; the loop finds b = 2, since 1833 ≤ 2005 <
        // 2078, and returns letters[2], which is 'C'. Values below the first bound, or at or above
        // the last, fall through to '-'.
        i = paramArrayOfByte[0] * 100 + paramArrayOfByte[1];
        for (byte b = 0; b < 23; b++) {
            if ((i >= letterBoundaries[b]) && (i < letterBoundaries[(b + 1)])) {
                return letters[b];
            }
        }
        return '-';

    }
}
