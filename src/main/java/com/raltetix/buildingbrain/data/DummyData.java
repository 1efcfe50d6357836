/*
 * Builds an in-memory demo dataset once, in the static initializer, when the class is first
 * loaded. It covers rooms, contacts, chat messages, devices, rules, meetings, notifications and a
 * profile. Every collection is public, static and mutable, so a caller that adds or removes items
 * changes what all readers see. Order matters: rooms and contacts come first because meetings take
 * participants and room names from them by list index. Meetings must exist before notifications,
 * which format meeting times.
 */
package com.raltetix.buildingbrain.data;

import com.raltetix.buildingbrain.data.model.Chat;
import com.raltetix.buildingbrain.data.model.ChatMessage;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.data.model.Device;
import com.raltetix.buildingbrain.data.model.DeviceData;
import com.raltetix.buildingbrain.data.model.Meeting;
import com.raltetix.buildingbrain.data.model.Notification;
import com.raltetix.buildingbrain.data.model.Profile;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.Rule;
import com.raltetix.buildingbrain.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DummyData {

  /**
   * Seventeen rooms with ids 1 to 17 are added in order, so list index is id minus one; for
   * example, rooms.get(7) is IT Area.
   */
  public static final List<Room> rooms = new ArrayList<>();
  /**
   * 50 is only the initial capacity. Fourteen contacts are added and their ids jump from 5 to 88,
   * so index and id differ: index 13 is id 123.
   */
  public static final List<Contact> contacts = new ArrayList<>(50);
  public static final List<Chat> chats = new ArrayList<>(5);
  public static final List<ChatMessage> chatMessages = new ArrayList<>();
  /**
   * A separate object from the Sam Whitfield entry in contacts, built without an id; the email,
   * phone and address set below reach only this one.
   */
  public static final Contact contact = new Contact("Sam", "Whitfield");
  public static final List<Device> devices = new ArrayList<>();
  public static final List<Rule> rules = new ArrayList<>();
  public static final List<Meeting> meetings = new ArrayList<>(5);
  public static final List<Notification> notifications = new ArrayList<>(4);
  public static final Profile profile = new Profile();

  static {
    rooms.add(new Room(1, "Breakout Area", 0.9f));
    rooms.add(new Room(2, "Demo Suite", 0.9f));
    rooms.add(new Room(3, "Disabled Toilet", 0.7f));
    rooms.add(new Room(4, "Entrance Hall", 0.5f));
    rooms.add(new Room(5, "Finance & Purchasing", 0.3f));
    rooms.add(new Room(6, "Hot Desk Area", 0.2f));
    rooms.add(new Room(7, "Hot Desk Meeting Space", 0.1f));
    rooms.add(new Room(8, "IT Area", 0.1f));
    rooms.add(new Room(9, "Kitchen", 0.6f));
    rooms.add(new Room(10, "Lobby", 0.7f));
    rooms.add(new Room(11, "Managing Director's Office", 0.2f));
    rooms.add(new Room(12, "Managerial Office", 0.1f));
    rooms.add(new Room(13, "Post Room", 0.5f));
    rooms.add(new Room(14, "Presentation Room", 0.3f));
    rooms.add(new Room(15, "Reception", 0.4f));
    rooms.add(new Room(16, "Sales Informal Meeting Space", 0.9f));
    rooms.add(new Room(17, "Sales Office", 0.1f));

    contacts.add(new Contact(1L, "Super", "Admin"));
    contacts.add(new Contact(2L, "Dana", "Rowe"));
    contacts.add(new Contact(3L, "Martin", "Tenant"));
    contacts.add(new Contact(4L, "Testia", "Varcharova"));
    contacts.add(new Contact(5L, "Chroma", "Googlov"));

    contacts.add(new Contact(88L, "Sam", "Test"));
    contacts.add(new Contact(89L, "Martin", "Mobile"));
    contacts.add(new Contact(111L, "House", "Owner"));
    contacts.add(new Contact(112L, "s", "whi"));
    contacts.add(new Contact(113L, "android", "whi"));
    contacts.add(new Contact(114L, "iOS", "whi"));
    contacts.add(new Contact(121L, "Martin2", "Mobile2"));
    contacts.add(new Contact(122L, "My", "Test"));
    contacts.add(new Contact(123L, "Sam", "Whitfield"));

    // Captured once, so every meeting time is relative to class load time and does not move while
    // the app runs.
    DateTime time = new DateTime();

    // The boolean is stored as the out flag and the text as body; getText still returns the
    // placeholder message's text.
    chatMessages.add(new ChatMessage(false, "Hi Martin"));
    chatMessages.add(new ChatMessage(true, "Hi Santos, how are you?"));
    chatMessages.add(new ChatMessage(false, "Great, thanks. Are you available for work today? I " +
            "have couple of projects coming up."));
    chatMessages.add(new ChatMessage(true, "Yes, sure? Please leave the tickets on site, I " +
            "will take take a look"));
    chatMessages.add(new ChatMessage(false, "Thanks"));
    chatMessages.add(new ChatMessage(false, "Now this interesting email signature I got earlier..."));
    chatMessages.add(new ChatMessage(false, "I'll forward this to you via email."));
    chatMessages.add(new ChatMessage(true, "Wow, awesome idea"));
    chatMessages.add(new ChatMessage(true, "Remember that design you've shown today?"));
    chatMessages.add(new ChatMessage(true, "Do we have psd files?"));
    chatMessages.add(new ChatMessage(false, "One moment, I'll check."));
    chatMessages.add(new ChatMessage(false, "Here you are. Check your email box."));

    contact.setEmail("sam.whitfield@mail.example");
    contact.setPhone("+4412345678");
    contact.setAddress("London, UK");

    devices.add(new Device(3, "Lights", 1));
    devices.add(new Device(4, "HVAC", 2));
    devices.add(new Device(5, "Blinds", 6));
    devices.add(new Device(6, "Access Control", 3));
    devices.add(new Device(7, "Meeting booking system", 5));

    // Each rule takes its action and trigger from DeviceData at the same index (0, 1, 2). The
    // label text is written separately and does not follow them.
    Rule rule = new Rule(1, 1, "Turn on at 08:00am");
    rule.setAction(DeviceData.getAction(0));
    rule.setTrigger(DeviceData.getTrigger(0));
    rules.add(rule);

    Rule rule1 = new Rule(2, 1, "Turn off at 06:00pm");
    rule1.setAction(DeviceData.getAction(1));
    rule1.setTrigger(DeviceData.getTrigger(1));
    rules.add(rule1);

    Rule rule2 = new Rule(3, 1, "Set value to 75%");
    rule2.setAction(DeviceData.getAction(2));
    rule2.setTrigger(DeviceData.getTrigger(2));
    rules.add(rule2);

    Meeting meeting = new Meeting(1, "Important team meeting");
    // Stored as epoch seconds, millis divided by 1000. withMinuteOfHour replaces only the minute
    // and keeps the seconds, so a load time of 10:12 gives 12:30 to 13:30.
    meeting.setBeginDate(time.plusHours(2).withMinuteOfHour(30).getMillis() / 1000);
    meeting.setEndDate(time.plusHours(3).withMinuteOfHour(30).getMillis() / 1000);
    // Picked by list index, not id: 2 is Martin Tenant, 8 is s whi, 10 is iOS whi and 4 is Chroma
    // Googlov.
    meeting.addParticipant(contacts.get(2));
    meeting.addParticipant(contacts.get(8));
    meeting.addParticipant(contacts.get(10));
    meeting.addParticipant(contacts.get(4));
    meeting.setRoomName(rooms.get(7).getName());
    meetings.add(meeting);

    Meeting meeting1 = new Meeting(2, "Initial designs review");
    // With a load time of 10:12, this meeting runs from 13:00 to 14:30.
    meeting1.setBeginDate(time.plusHours(3).withMinuteOfHour(0).getMillis() / 1000);
    meeting1.setEndDate(time.plusHours(4).withMinuteOfHour(30).getMillis() / 1000);
    meeting1.addParticipant(contacts.get(3));
    meeting1.addParticipant(contacts.get(9));
    meeting1.addParticipant(contacts.get(12));
    meeting1.setRoomName(rooms.get(1).getName());
    meetings.add(meeting1);

    Meeting meeting2 = new Meeting(3, "Customer call");
    meeting2.setBeginDate(time.plusDays(1).withMinuteOfHour(15).getMillis() / 1000);
    meeting2.setEndDate(time.plusDays(1).withMinuteOfHour(45).getMillis() / 1000);
    meeting2.addParticipant(contacts.get(5));
    meeting2.addParticipant(contacts.get(1));
    meeting2.addParticipant(contacts.get(9));
    meeting2.setRoomName(rooms.get(16).getName());
    meetings.add(meeting2);

    Meeting meeting3 = new Meeting(4, "Presentation of BB");
    // One day and two hours ahead; 10:12 gives 12:35 to 13:35 the next day.
    meeting3.setBeginDate(time.plusDays(1).plusHours(2).withMinuteOfHour(35).getMillis() / 1000);
    meeting3.setEndDate(time.plusDays(1).plusHours(3).withMinuteOfHour(35).getMillis() / 1000);
    meeting3.addParticipant(contacts.get(7));
    meeting3.addParticipant(contacts.get(6));
    meeting3.addParticipant(contacts.get(13));
    meeting3.setRoomName(rooms.get(13).getName());
    meetings.add(meeting3);

    Meeting meeting4 = new Meeting(5, "Weekly Team Meeting");
    meeting4.setBeginDate(time.plusDays(3).plusHours(6).withMinuteOfHour(0).getMillis() / 1000);
    meeting4.setEndDate(time.plusDays(3).plusHours(6).withMinuteOfHour(45).getMillis() / 1000);
    meeting4.addParticipant(contacts.get(11));
    meeting4.addParticipant(contacts.get(3));
    meeting4.addParticipant(contacts.get(5));
    meeting4.addParticipant(contacts.get(12));
    meeting4.addParticipant(contacts.get(13));
    meeting4.addParticipant(contacts.get(2));
    meeting4.setRoomName(rooms.get(7).getName());
    meetings.add(meeting4);

    notifications.add(new Notification(1, 1, "Device overwork", "Breakout Area, Lights, 16 hours"));
    // Reads meetings 0 and 1, so it must stay after them. The room names are fixed strings that
    // match those meetings only while their room indexes stay 7 and 1.
    notifications.add(new Notification(0, 2, "Important team meeting", "IT Area, " +
            Utils.shortTime(meetings.get(0).getBeginDate()) + " - " +
            Utils.shortTime(meetings.get(0).getEndDate())
    ));
    notifications.add(new Notification(0, 3, "Initial designs review", "Demo Suite, " +
            Utils.shortTime(meetings.get(1).getBeginDate()) + " - " +
            Utils.shortTime(meetings.get(1).getEndDate())
    ));
    notifications.add(new Notification(1, 4, "Energy overload", "Breakout Area, 2.4 kW"));

    profile.setFirstName("Martin");
    profile.setLastName("Tenant");
    profile.setPosition("QA Lead");

  }

}
