/*
 * Shows one contact's profile screen. onCreate injects the presenter and detail adapter, attaches
 * this activity as the presenter's view, and asks the presenter to load the contact whose id came
 * in the launch intent. The presenter calls back showContact, showCompany and showContactDetails
 * to fill the title, photo, company row and detail list. The public onXxxClick(View) handlers
 * forward to the presenter, which answers by opening chat, call or company screens or by showing
 * an error. Tapping a detail row opens mail, the dialer or maps, depending on the detail's type.
 * The presenter is detached in onDestroy.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.ContactDetail;
import com.raltetix.buildingbrain.databinding.ActivityContactBinding;
import com.raltetix.buildingbrain.databinding.ItemContactDetailBinding;
import com.raltetix.buildingbrain.util.ui.SimpleDividerDecoration;
import com.sinch.android.rtc.MissingPermissionException;

import java.util.List;

import javax.inject.Inject;

public class ContactActivity extends BaseActivity implements ContactView {

  /**
   * start writes the user id under this key and onCreate reads it back, so both must use the same
   * key.
   */
  private static final String CONTACT_ID_EXTRA =
      "com.raltetix.buildingbrain.messaging.contactIdExtra";

  /**
   * Set in onCreateOptionsMenu; updateOptionsMenu dereferences it, so it may only be called after
   * the menu exists.
   */
  private MenuItem editMenuItem;

  private ActivityContactBinding binding;
  /**
   * Holds this activity and is set in onCreate; the detail click listener uses it to resolve
   * intents and build the dialog.
   */
  private Context                context;

  @Inject
  ContactPresenter presenter;

  @Inject
  DetailAdapter adapter;

  /**
   * Picks the action from the detail type: 1 sends mail, 2 opens the dialer, 3 searches the
   * address in maps, and any other type does nothing.
   */
  private final GenericAdapter.ItemClickListener<ContactDetail> contactDetailClickListener =
      new GenericAdapter.ItemClickListener<ContactDetail>() {
        @Override
        public void onClick(ContactDetail item, int position) {
          int type = item.getType();
          switch (type) {
            case 1:
              Intent intent = new Intent(Intent.ACTION_SENDTO);
              intent.setType("text/html");
              intent.setData(Uri.parse("mailto:" + item.getValue()));
              // If no installed app can handle mailto, startActivity would throw, so a dialog
              // explains the problem instead.
              if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivity(intent);
              } else {
                new AlertDialog.Builder(context, R.style.DialogTheme)
                    .setMessage(getString(R.string.no_email_application))
                    .setIcon(R.drawable.ic_alert_circle_grey600_18dp)
                    .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                      // The empty handler means the OK button only closes the dialog.
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                      }
                    }).show();
              }
              break;
            case 2:
              Intent callIntent = new Intent(Intent.ACTION_VIEW);
              callIntent.setData(Uri.parse("tel:" + item.getValue()));
              startActivity(callIntent);
              break;
            case 3:
              // A geo URI with position 0,0 and a q parameter asks the maps app to search for the
              // query text rather than show fixed coordinates.
              Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + item.getValue());
              Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
              // Setting the package limits the intent to the Google Maps app instead of offering a
              // chooser.
              mapIntent.setPackage("com.google.android.apps.maps");
              startActivity(mapIntent);
              break;
            default:
              break;
          }
        }
      };

  /**
   * Launch helper that passes the user id as a long extra for onCreate to read.
   */
  public static void start(Context context, long userId) {
    Intent starter = new Intent(context, ContactActivity.class);
    starter.putExtra(CONTACT_ID_EXTRA, userId);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Order matters: the binding must exist before its views are used, injection must fill
    // presenter and adapter before attachView, and the view must be attached before obtainContact
    // calls back into it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);
    getActivityComponent().inject(this);
    presenter.attachView(this);

    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // If the extra is missing, the id defaults to 0.
    long userId = getIntent().getLongExtra(CONTACT_ID_EXTRA, 0);

    this.context = this;

    // The listener is set before the adapter is attached to the RecyclerView, so the first rows
    // already react to taps.
    adapter.setItemClickListener(contactDetailClickListener);

    binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.itemsRecyclerView.addItemDecoration(new SimpleDividerDecoration(this));
    binding.itemsRecyclerView.setAdapter(adapter);

    // Runs last because the presenter's callbacks write into the binding and adapter set up above.
    presenter.obtainContact(userId);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Detaching stops the presenter from calling back into a destroyed activity.
    presenter.detachView();
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Treats the toolbar's Up arrow as a back press, returning to whichever screen opened this
    // one.
    onBackPressed();
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_edit, menu);

    editMenuItem = menu.findItem(R.id.edit_menu_item);

    // The presenter decides whether the edit item is shown; ContactPresenter answers with
    // updateOptionsMenu(false), which hides it.
    presenter.onCreateOptionsMenu();

    return true;
  }

  @Override
  public void updateOptionsMenu(boolean editable) {
    editMenuItem.setVisible(editable);
  }

  public void onChatClick(View view) {
    presenter.onChatClick();
  }

  public void onCallClick(View view) {
    // A MissingPermissionException from the call layer triggers a request for that single
    // permission with request code 0. Nothing retries the call after the permission is granted, so
    // the user must tap again.
    try {
      presenter.onCallClicked();
    } catch (MissingPermissionException e) {
      ActivityCompat.requestPermissions(this, new String[]{e.getRequiredPermission()}, 0);
    }
  }

  public void onVideoCallClick(View view) {
    try {
      presenter.onVideoCallClicked();
    } catch (MissingPermissionException e) {
      ActivityCompat.requestPermissions(this, new String[]{e.getRequiredPermission()}, 0);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    // Only the first result is read, which matches the single permission each request asks for.
    // The request code is not checked because both call buttons use 0.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      Toast.makeText(
          this,
          "You may now start a call",
          Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(
          this,
          "This application needs permission to use your microphone to function properly.",
          Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void showContact(Contact contact) {
    setTitle(contact.getName());
    binding.chatTextView.setText(getString(R.string.chat_title, contact.getName()));

    // Glide loads the photo asynchronously and shows the placeholder drawable if loading fails.
    Glide.with(this)
        .load(contact.getPhoto())
        .error(R.drawable.photo_placeholder_172dp)
        .into(binding.photoImageView);
  }

  @Override
  public void showChatUi(Contact contact) {
    ChatActivity.start(this, contact);
  }

  @Override
  public void showCallUi(String contactId, String callId) {
    OutgoingCallActivity.start(this, contactId, callId);
  }

  @Override
  public void showUnableToCall() {
    Toast.makeText(this, R.string.calls_service_error, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showCompany(int id, String companyName) {
    // A company id above 0 means the contact has a company. Otherwise the company title, separator
    // and name views are hidden; for example, id 0 hides all three.
    if (id > 0) {
      binding.companyTextView.setText(companyName);
    } else {
      binding.companyTitleTextView.setVisibility(View.GONE);
      binding.firstSeparator.setVisibility(View.GONE);
      binding.companyTextView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showCompanyUi(int companyId) {
    CompanyActivity.start(this,companyId);
  }

  public void onCompanyNameClick(View view) {
    presenter.onCompanyNameClicked();
  }

  @Override
  public void showContactDetails(List<ContactDetail> contactDetails) {
    // Replaces the adapter's items and redraws every row.
    adapter.setItems(contactDetails);
    adapter.notifyDataSetChanged();
  }

  public static class DetailAdapter extends GenericAdapter<ContactDetail> {

    @Inject
    public DetailAdapter() {}

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
      return ItemContactDetailBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      ItemContactDetailBinding binding = (ItemContactDetailBinding) holder.binding;
      ContactDetail detail = items.get(position);
      int type = detail.getType();
      // The label gets a number only when the type occurs more than once. For example, a short
      // name "Phone" with typeCount 2 becomes "Phone 2", while a count of 1 leaves "Phone".
      String typeDescr = detail.getShortName(type);
      int typeCount = detail.getTypeCount();
      if (typeCount > 1) {
        typeDescr += " " + Integer.toString(typeCount);
      }
      binding.contactTypeTextView.setText(typeDescr);
      // Hands the detail to the row's data binding, which fills the remaining fields.
      binding.setDetail(detail);
    }
  }
}
