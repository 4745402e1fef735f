package com.xiaomi.ai.api;

/**
 * The "Template" namespace of the API: the payloads and types of its messages.
 */
public class Template {
    public static class AIMemory {
    }

    public static class AIShortcut {
    }

    public static class AdjustProgress {
    }

    public static class Alarm {
    }

    public static class AncientPoem {
    }

    public static class AppEntity {
    }

    public static class Application {
    }

    public static class Attachment {
    }

    public static class BuslineInfo {
    }

    public static class Calculator {
    }

    public static class CallConfirm {
    }

    public static class CarNumberStatus {
    }

    public static class CarStatusList {
    }

    public static class CarSwitchListStatus {
    }

    public static class CarToHomeLocationSharing {
    }

    public static class ConfirmCancelBox {
    }

    public static class ConfirmCancelResult {
    }

    public static class CourseSchedule {
    }

    public static class Description {
    }

    public static class Details {
    }

    public static class DeviceList {
    }

    public static class DynamicDialogFlow {
    }

    public static class ForeignDictionary {
    }

    public static class FrontendPage {
    }

    public static class General {
    }

    public static class General2 {
    }

    public static class H5Page {
    }

    public static class H5RefreshCard {
    }

    public static class Help {
    }

    public static class HomeList {
    }

    public static class Image {
    }

    public static class ImageCard {
    }

    public static class KeyboardRewrite {
    }

    public static class Knowledge {
    }

    public static class KnowledgeInfo {
    }

    public static class LargeLanguageModelWelcome {
    }

    public static class Lists {
    }

    public static class LoginHint {
    }

    public static class MatchUp {
    }

    public static class Memo {
    }

    public static class MemoDraftPanel {
    }

    public static class Menstruation {
    }

    public static class Message {
    }

    public static class Music {
    }

    public static class OralExamination {
    }

    public static class PathJump {
    }

    public static class Person {
    }

    public static class PersonDetail {
    }

    public static class PersonDisambiguation {
    }

    public static class PersonSearchList {
    }

    public static class PlayInfo {
    }

    public static class PlayTTS {
    }

    public static class PlayerRecord {
    }

    public static class ProductGuide {
    }

    public static class Qabot {
    }

    public static class QabotLists {
    }

    public static class Query {
    }

    public static class QuestionAnswer {
    }

    public static class ResolveWords {
    }

    public static class RestrictDriving {
    }

    public static class RichPicture {
    }

    public static class Scenes {
    }

    public static class SetDisplayProperty {
    }

    public static class ShopRecommendation {
    }

    public static class ShortcutNewUserGuide {
    }

    public static class ShowLargeLanguageModelRequestCard {
    }

    public static class ShowOneCard {
    }

    public static class SingleButton {
    }

    public static class SmartHotels {
    }

    public static class SportMatch {
    }

    public static class Stations {
    }

    public static class Stock {
    }

    public static class SwitchPanel {
    }

    public static class SwitchPanelList {
    }

    public static class Table {
    }

    public static class TaskSummary {
    }

    public static class Time {
    }

    public static class ToDo {
    }

    public static class Toast {
    }

    public static class ToastStream {
    }

    public static class TouchBar {
    }

    public static class Translation {
    }

    public static class Videos {
    }

    public static class Weather {
    }

    public static class WeatherV2 {
    }

    public static class WikiEvent {
    }

    public static class WordsInfo {
    }
}
