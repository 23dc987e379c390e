/*
 * Stand-in for the app's own backend (stubs/): community groups. Groups and their challenges are
 * added with BackendStore.insert() (GROUPS, GROUP_CHALLENGES; a sub-group has "parent_id"); users
 * join them by id or by invitation code, leave them, post, edit, delete and like news. Members,
 * distances, activity, challenge progress, leaderboards and jerseys are counted from the members'
 * uploaded traces.
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fr.nornetor.stubs.backend.BackendStore.Account;
import fr.nornetor.stubs.backend.BackendStore.Table;

final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static void register(Router router, BackendStore store) {
        // groups
        router.get("api/v2/geogroups", call -> Reply.json(groups(store, call)));
        router.get("api/v3/geogroups", call -> Reply.json(JsonKit.page(call, groups(store, call))));
        router.get("api/v2/geogroups/{groupId}", call -> Reply.json(group(store, groupRow(store, call.varLong("groupId")))));
        router.get("api/v2/geogroups/invitations/{code}", call -> Reply.json(group(store, groupOfCode(store, call.var("code")))));
        router.post("api/v2/geogroups/{groupId}/invitations", call -> Reply.json(invitation(store, call)));
        router.get("api/v2/geogroups/{groupId}/activities", call -> Reply.json(activities(store, call)));

        // memberships
        for (String version : new String[]{"v2", "v3"}) {
            router.get("api/" + version + "/users/{userId}/geogroups", call -> Reply.json(memberships(store, call)));
        }
        router.post("api/v2/users/{userId}/geogroups", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            Double groupId = JsonKit.number(call.object(), "geo_group", "group", "groupId");
            if (groupId == null) throw Reply.fail(400, "geo_group is required");
            return Reply.json(201, join(store, account, groupRow(store, groupId.longValue()), "MANUALLY_JOIN"));
        });
        router.post("api/v2/users/{userId}/geogroups/invitations/{code}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(201, join(store, account, groupOfCode(store, call.var("code")), "MANUALLY_JOIN"));
        });
        router.put("api/v2/users/{userId}/geogroups/{groupId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            synchronized (store.lock) {
                JsonObject membership = membership(store, account, call.varLong("groupId"));
                if (membership == null) throw Reply.fail(404, "not a member of this group");
                JsonObject sent = call.object();
                if (sent.has("automatic_challenge")) membership.add("automatic_challenge", sent.get("automatic_challenge"));
                return Reply.json(membershipJson(store, account, membership));
            }
        });
        router.delete("api/v2/users/{userId}/geogroups/{groupId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            synchronized (store.lock) {
                JsonObject membership = membership(store, account, call.varLong("groupId"));
                if (membership == null) throw Reply.fail(404, "not a member of this group");
                store.remove(Table.MEMBERSHIPS, membership.get("id").getAsLong());
            }
            return Reply.empty();
        });

        // news
        router.get("api/v2/geogroups/{groupId}/news", call -> {
            groupRow(store, call.varLong("groupId"));
            JsonArray news = news(store, call, List.of(call.varLong("groupId")));
            return Reply.json(call.param("page") != null || call.param("page_size") != null ? JsonKit.page(call, news) : news);
        });
        router.get("api/v2/users/{userId}/news", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            List<Long> groups = new ArrayList<>();
            synchronized (store.lock) {
                for (JsonObject membership : store.rows(Table.MEMBERSHIPS).ownedBy(account.id)) groups.add(membership.get("group").getAsLong());
            }
            return Reply.json(JsonKit.page(call, news(store, call, groups)));
        });
        router.post("api/v2/geogroups/{groupId}/news", call -> saveNews(store, call, null));
        router.put("api/v2/geogroups/{groupId}/news/{newsId}", call -> saveNews(store, call, call.varLong("newsId")));
        router.patch("api/v2/geogroups/{groupId}/news/{newsId}", call -> saveNews(store, call, call.varLong("newsId")));
        router.delete("api/v2/geogroups/{groupId}/news/{newsId}", call -> {
            Account account = AccountRoutes.me(store, call);
            newsRow(store, call.varLong("newsId"), account, true);
            store.remove(Table.NEWS, call.varLong("newsId"));
            return Reply.empty();
        });
        router.post("api/v2/news/{newsId}/likes", call -> like(store, call, true));
        router.delete("api/v2/news/{newsId}/likes", call -> like(store, call, false));

        // challenges
        router.get("api/v2/geogroups/{groupId}/challenges", call -> {
            long groupId = groupRow(store, call.varLong("groupId")).get("id").getAsLong();
            JsonArray result = new JsonArray();
            synchronized (store.lock) {
                for (JsonObject challenge : store.rows(Table.GROUP_CHALLENGES).all()) {
                    if (JsonKit.longOf(challenge, "group", -1) == groupId) result.add(challenge(store, challenge));
                }
            }
            return Reply.json(result);
        });
        router.get("api/v2/geogroups/{groupId}/challenges/{challengeId}", call -> Reply.json(challenge(store, challengeRow(store, call.varLong("challengeId")))));
        router.post("api/v2/users/{userId}/geogroups/{groupId}/challenges", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            Double challengeId = JsonKit.number(call.object(), "challenge", "id");
            if (challengeId == null) throw Reply.fail(400, "challenge is required");
            JsonObject challenge = challengeRow(store, challengeId.longValue());
            synchronized (store.lock) {
                if (progressRow(store, account, challengeId.longValue()) == null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("challenge", challengeId.longValue());
                    row.addProperty("joined", JsonKit.now());
                    store.insert(Table.CHALLENGE_PROGRESSES, account.id, row);
                }
            }
            return Reply.json(201, progress(store, account, challenge));
        });
        router.get("api/v2/users/{userId}/geogroups/{groupId}/challenges/{challengeId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(progress(store, account, challengeRow(store, call.varLong("challengeId"))));
        });
        router.delete("api/v2/users/{userId}/geogroups/{groupId}/challenges/{challengeId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            synchronized (store.lock) {
                JsonObject row = progressRow(store, account, call.varLong("challengeId"));
                if (row == null) throw Reply.fail(404, "not in this challenge");
                store.remove(Table.CHALLENGE_PROGRESSES, row.get("id").getAsLong());
            }
            return Reply.empty();
        });
        for (String version : new String[]{"v2", "v3", "v4", "v5"}) {
            router.get("api/" + version + "/users/{userId}/group_challenges_progresses", call -> {
                Account account = AccountRoutes.owner(store, call, "userId");
                JsonArray progresses = progresses(store, call, account);
                return Reply.json(call.param("page") != null || call.param("page_size") != null ? JsonKit.page(call, progresses) : progresses);
            });
        }
        for (String version : new String[]{"v2", "v3"}) {
            router.get("api/" + version + "/challenges/{challengeId}/leaderboard", call -> {
                Account me = store.byToken(call.header("Authorization"));
                return Reply.json(JsonKit.page(call, ranks(store, challengeRow(store, call.varLong("challengeId")), me)));
            });
            router.get("api/" + version + "/challenges/{challengeId}/subgroup_leaderboard", call ->
                    Reply.json(JsonKit.page(call, teamRanks(store, challengeRow(store, call.varLong("challengeId")), call.param("sub_group_type")))));
        }

        // jerseys
        router.get("api/v1/groups/{groupId}/jersey_holder", call -> Reply.json(jerseys(store, call, true)));
        router.get("api/v1/groups/{groupId}/jersey_leaderboard", call -> Reply.json(JsonKit.page(call, jerseys(store, call, false))));
        router.get("api/v2/geogroups/{groupId}/subgroup_windowed_activity_leaderboard", call -> {
            JsonObject group = groupRow(store, call.varLong("groupId"));
            JsonObject challenge = new JsonObject();
            challenge.addProperty("group", group.get("id").getAsLong());
            challenge.addProperty("target_type", "TRAVELED_DISTANCE");
            return Reply.json(JsonKit.page(call, teamRanks(store, challenge, call.param("sub_group_type"))));
        });
    }

    // ------------------------------------------------------------------ groups

    static JsonObject groupRow(BackendStore store, long id) {
        synchronized (store.lock) {
            JsonObject group = store.rows(Table.GROUPS).get(id);
            if (group == null) throw Reply.fail(404, "no such group: " + id);
            return group;
        }
    }

    private static JsonObject groupOfCode(BackendStore store, String code) {
        synchronized (store.lock) {
            for (JsonObject invitation : store.rows(Table.INVITATIONS).all()) {
                if (code.equalsIgnoreCase(JsonKit.string(invitation, "code"))) return groupRow(store, invitation.get("group").getAsLong());
            }
            for (JsonObject group : store.rows(Table.GROUPS).all()) {
                if (code.equalsIgnoreCase(JsonKit.string(group, "invitation_code"))) return group;
            }
        }
        throw Reply.fail(404, "no group has the invitation code " + code);
    }

    private static List<Long> members(BackendStore store, long groupId) {
        List<Long> members = new ArrayList<>();
        BackendStore.Rows rows = store.rows(Table.MEMBERSHIPS);
        for (JsonObject membership : rows.all()) {
            if (membership.get("group").getAsLong() == groupId) members.add(rows.owner(membership.get("id").getAsLong()));
        }
        return members;
    }

    private static List<JsonObject> traces(BackendStore store, long userId) {
        return store.rows(Table.TRACES).ownedBy(userId);
    }

    /** A group as read back, with its member count and their total distance (km). */
    static JsonObject group(BackendStore store, JsonObject row) {
        synchronized (store.lock) {
            JsonObject group = row.deepCopy();
            group.remove("invitation_code");
            List<Long> members = members(store, row.get("id").getAsLong());
            long metres = 0;
            for (long member : members) {
                for (JsonObject trace : traces(store, member)) metres += JsonKit.longOf(trace, "distance", 0);
            }
            group.addProperty("total_members", members.size());
            group.addProperty("total_distance", metres / 1000.0);
            if (!group.has("type")) group.addProperty("type", "OTHER");
            return group;
        }
    }

    private static JsonArray groups(BackendStore store, Call call) {
        JsonArray result = new JsonArray();
        String search = call.param("search");
        synchronized (store.lock) {
            for (JsonObject row : store.rows(Table.GROUPS).all()) {
                if (row.has("parent_id") && !row.get("parent_id").isJsonNull()) continue;
                if ("PRIVATE".equalsIgnoreCase(JsonKit.string(row, "type"))) continue;
                String title = JsonKit.string(row, "title");
                if (search != null && !search.isEmpty() && (title == null || !title.toLowerCase().contains(search.toLowerCase()))) continue;
                result.add(group(store, row));
            }
        }
        return result;
    }

    private static JsonObject invitation(BackendStore store, Call call) {
        AccountRoutes.me(store, call);
        long groupId = groupRow(store, call.varLong("groupId")).get("id").getAsLong();
        synchronized (store.lock) {
            for (JsonObject invitation : store.rows(Table.INVITATIONS).all()) {
                if (invitation.get("group").getAsLong() == groupId) {
                    JsonObject answer = new JsonObject();
                    answer.add("code", invitation.get("code"));
                    return answer;
                }
            }
            JsonObject invitation = new JsonObject();
            invitation.addProperty("group", groupId);
            invitation.addProperty("code", store.newToken().substring(6, 14).toUpperCase());
            store.insert(Table.INVITATIONS, invitation);
            JsonObject answer = new JsonObject();
            answer.add("code", invitation.get("code"));
            return answer;
        }
    }

    /** Per-day counters of the members' rides in the asked period. */
    private static JsonArray activities(BackendStore store, Call call) {
        long groupId = groupRow(store, call.varLong("groupId")).get("id").getAsLong();
        Periods periods = Periods.of(call);
        Map<String, long[]> days = new LinkedHashMap<>();
        synchronized (store.lock) {
            List<JsonObject> traces = new ArrayList<>();
            for (long member : members(store, groupId)) traces.addAll(traces(store, member));
            traces.sort(Comparator.comparing(t -> JsonKit.string(t, "start_datetime")));
            for (JsonObject trace : traces) {
                Instant start = JsonKit.parseInstant(JsonKit.string(trace, "start_datetime"));
                if (!periods.contains(start)) continue;
                long[] counters = days.computeIfAbsent(start.atZone(ZoneOffset.UTC).toLocalDate().toString(), d -> new long[4]);
                counters[0] += JsonKit.longOf(trace, "duration", 0);
                counters[1] += JsonKit.longOf(trace, "distance", 0);
                counters[2]++;
                if (JsonKit.bool(trace, "is_home_work", false)) counters[3]++;
            }
        }
        JsonArray result = new JsonArray();
        days.forEach((day, counters) -> {
            JsonObject activity = new JsonObject();
            activity.addProperty("activity_day", day);
            activity.addProperty("counter_duration", counters[0]);
            activity.addProperty("counter_distance", counters[1]);
            activity.addProperty("counter_traces", counters[2]);
            activity.addProperty("counter_itineraries", 0);
            activity.addProperty("counter_reports", 0);
            activity.addProperty("counter_reviews", 0);
            activity.addProperty("counter_home_work_reference_trips_traces", counters[3]);
            result.add(activity);
        });
        return result;
    }

    // ------------------------------------------------------------------ memberships

    private static JsonObject membership(BackendStore store, Account account, long groupId) {
        for (JsonObject membership : store.rows(Table.MEMBERSHIPS).ownedBy(account.id)) {
            if (membership.get("group").getAsLong() == groupId) return membership;
        }
        return null;
    }

    private static JsonObject join(BackendStore store, Account account, JsonObject group, String type) {
        synchronized (store.lock) {
            JsonObject membership = membership(store, account, group.get("id").getAsLong());
            if (membership == null) {
                membership = new JsonObject();
                membership.addProperty("group", group.get("id").getAsLong());
                membership.addProperty("type", type);
                membership.addProperty("join_date", LocalDate.now(ZoneOffset.UTC).toString());
                membership.addProperty("automatic_challenge", false);
                store.insert(Table.MEMBERSHIPS, account.id, membership);
            }
            return membershipJson(store, account, membership);
        }
    }

    /** A membership as the app's UserCommunityGroup reads it, with the user's own stats. */
    private static JsonObject membershipJson(BackendStore store, Account account, JsonObject membership) {
        JsonObject result = new JsonObject();
        result.add("join_date", membership.get("join_date"));
        result.add("type", membership.get("type"));
        result.add("automatic_challenge", membership.get("automatic_challenge"));
        result.add("group", group(store, groupRow(store, membership.get("group").getAsLong())));
        long distance = 0, duration = 0, count = 0;
        String last = null;
        for (JsonObject trace : traces(store, account.id)) {
            distance += JsonKit.longOf(trace, "distance", 0);
            duration += JsonKit.longOf(trace, "duration", 0);
            count++;
            String start = JsonKit.string(trace, "start_datetime");
            if (last == null || start.compareTo(last) > 0) last = start;
        }
        result.addProperty("last_activity_date", last);
        JsonObject stats = new JsonObject();
        stats.addProperty("itineraries", store.rows(Table.ROUTES).ownedBy(account.id).size());
        stats.addProperty("distance", distance);
        stats.addProperty("reports", store.rows(Table.REPORTS).ownedBy(account.id).size());
        stats.addProperty("reviews", store.rows(Table.REVIEWS).ownedBy(account.id).size());
        stats.addProperty("duration", duration);
        stats.addProperty("traces", count);
        result.add("stats", stats);
        return result;
    }

    /**
     * The user's groups; geogroup_join_type keeps those joined that way, parent_id the user's
     * sub-groups of that group.
     */
    private static JsonArray memberships(BackendStore store, Call call) {
        Account account = AccountRoutes.owner(store, call, "userId");
        String joinType = call.param("geogroup_join_type");
        String parent = call.param("parent_id");
        JsonArray result = new JsonArray();
        synchronized (store.lock) {
            for (JsonObject membership : store.rows(Table.MEMBERSHIPS).ownedBy(account.id)) {
                if (joinType != null && !joinType.equalsIgnoreCase(JsonKit.string(membership, "type"))) continue;
                JsonObject group = groupRow(store, membership.get("group").getAsLong());
                String groupParent = JsonKit.string(group, "parent_id");
                if (parent != null ? !parent.equals(groupParent) : groupParent != null) continue;
                result.add(membershipJson(store, account, membership));
            }
        }
        return result;
    }

    // ------------------------------------------------------------------ news

    private static JsonArray news(BackendStore store, Call call, List<Long> groups) {
        Account me = store.byToken(call.header("Authorization"));
        List<JsonObject> items = new ArrayList<>();
        synchronized (store.lock) {
            for (JsonObject news : store.rows(Table.NEWS).all()) {
                if (!groups.contains(JsonKit.longOf(news, "geo_group", -1))) continue;
                if (!JsonKit.bool(news, "is_published", true) && (me == null || store.rows(Table.NEWS).owner(news.get("id").getAsLong()) != me.id)) continue;
                JsonObject copy = news.deepCopy();
                int likes = 0;
                boolean liked = false;
                for (JsonObject like : store.rows(Table.NEWS_LIKES).all()) {
                    if (JsonKit.longOf(like, "news", -1) == news.get("id").getAsLong()) {
                        likes++;
                        if (me != null && store.rows(Table.NEWS_LIKES).owner(like.get("id").getAsLong()) == me.id) liked = true;
                    }
                }
                copy.addProperty("likes_count", likes);
                copy.addProperty("is_liked", liked);
                items.add(copy);
            }
        }
        items.sort(Comparator.comparing((JsonObject n) -> String.valueOf(JsonKit.string(n, "publication_date"))).reversed());
        return JsonKit.array(items);
    }

    private static JsonObject newsRow(BackendStore store, long id, Account account, boolean mustOwn) {
        synchronized (store.lock) {
            JsonObject news = store.rows(Table.NEWS).get(id);
            if (news == null) throw Reply.fail(404, "no such news: " + id);
            if (mustOwn && store.rows(Table.NEWS).owner(id) != account.id) throw Reply.fail(403, "not your news");
            return news;
        }
    }

    /**
     * Creates or edits a news item of a group the poster belongs to: title, text, description
     * (summary), link_label/link_url, is_published and a picture (bytes, base64 or a URL; "null"
     * removes it).
     */
    private static Reply saveNews(BackendStore store, Call call, Long newsId) {
        Account account = AccountRoutes.me(store, call);
        long groupId = groupRow(store, call.varLong("groupId")).get("id").getAsLong();
        JsonObject sent = call.object();
        synchronized (store.lock) {
            if (membership(store, account, groupId) == null) throw Reply.fail(403, "only members post news in a group");
            JsonObject news = newsId == null ? new JsonObject() : newsRow(store, newsId, account, true);
            String[][] keys = {{"title", "title"}, {"text", "text"}, {"body", "text"}, {"description", "description"},
                    {"summary", "description"}, {"link_label", "link_label"}, {"link_title", "link_label"},
                    {"linkLabel", "link_label"}, {"link_url", "link_url"}, {"link", "link_url"}, {"linkUrl", "link_url"},
                    {"is_published", "is_published"}, {"isPublished", "is_published"}};
            for (String[] key : keys) {
                if (sent.has(key[0])) news.add(key[1], sent.get(key[0]));
            }
            for (String key : new String[]{"picture", "photo"}) {
                JsonElement picture = sent.get(key);
                if (picture == null) continue;
                if (picture.isJsonNull() || (picture.isJsonPrimitive() && picture.getAsString().equals("null"))) {
                    news.add("photo", null);
                } else {
                    String url;
                    if (picture.isJsonArray()) {
                        byte[] data = new byte[picture.getAsJsonArray().size()];
                        for (int i = 0; i < data.length; i++) data[i] = picture.getAsJsonArray().get(i).getAsByte();
                        url = store.addPhoto("news", data, "image/jpeg", "news.jpg");
                    } else if (picture.isJsonObject()) {
                        url = JsonKit.string(picture.getAsJsonObject(), "url");
                    } else {
                        String text = picture.getAsString();
                        url = text.startsWith("http") || text.contains("/") && !text.contains("=") ? text
                                : store.addPhoto("news", java.util.Base64.getDecoder().decode(text), "image/jpeg", "news.jpg");
                    }
                    JsonObject photo = new JsonObject();
                    photo.addProperty("url", url);
                    news.add("photo", photo);
                }
            }
            news.addProperty("geo_group", groupId);
            news.add("name", account.user.get("username"));
            if (!news.has("is_published")) news.addProperty("is_published", true);
            if (!news.has("photo")) news.add("photo", null);
            if (newsId == null) {
                news.addProperty("publication_date", JsonKit.now());
                store.insert(Table.NEWS, account.id, news);
                return Reply.json(201, news.deepCopy());
            }
            return Reply.json(news.deepCopy());
        }
    }

    private static Reply like(BackendStore store, Call call, boolean like) {
        Account account = AccountRoutes.me(store, call);
        long newsId = call.varLong("newsId");
        newsRow(store, newsId, account, false);
        synchronized (store.lock) {
            JsonObject existing = null;
            for (JsonObject row : store.rows(Table.NEWS_LIKES).ownedBy(account.id)) {
                if (JsonKit.longOf(row, "news", -1) == newsId) existing = row;
            }
            if (like && existing == null) {
                JsonObject row = new JsonObject();
                row.addProperty("news", newsId);
                store.insert(Table.NEWS_LIKES, account.id, row);
            } else if (!like && existing != null) {
                store.remove(Table.NEWS_LIKES, existing.get("id").getAsLong());
            }
        }
        return Reply.empty();
    }

    // ------------------------------------------------------------------ challenges

    private static JsonObject challengeRow(BackendStore store, long id) {
        synchronized (store.lock) {
            JsonObject challenge = store.rows(Table.GROUP_CHALLENGES).get(id);
            if (challenge == null) throw Reply.fail(404, "no such challenge: " + id);
            return challenge;
        }
    }

    private static JsonObject progressRow(BackendStore store, Account account, long challengeId) {
        for (JsonObject row : store.rows(Table.CHALLENGE_PROGRESSES).ownedBy(account.id)) {
            if (JsonKit.longOf(row, "challenge", -1) == challengeId) return row;
        }
        return null;
    }

    /** A user's progress in a challenge: km ridden or days with a ride within its dates. */
    private static double userProgress(BackendStore store, long userId, JsonObject challenge) {
        Instant start = JsonKit.parseInstant(JsonKit.string(challenge, "start_datetime"));
        Instant end = JsonKit.parseInstant(JsonKit.string(challenge, "end_datetime"));
        boolean days = "CYCLING_DAYS".equalsIgnoreCase(JsonKit.string(challenge, "target_type"));
        double metres = 0;
        Set<String> rideDays = new HashSet<>();
        for (JsonObject trace : traces(store, userId)) {
            Instant when = JsonKit.parseInstant(JsonKit.string(trace, "start_datetime"));
            if (start != null && when.isBefore(start) || end != null && when.isAfter(end)) continue;
            metres += JsonKit.longOf(trace, "distance", 0);
            rideDays.add(when.atZone(ZoneOffset.UTC).toLocalDate().toString());
        }
        return days ? rideDays.size() : Math.round(metres / 100.0) / 10.0;
    }

    private static List<Long> participants(BackendStore store, JsonObject challenge) {
        List<Long> users = new ArrayList<>();
        BackendStore.Rows rows = store.rows(Table.CHALLENGE_PROGRESSES);
        for (JsonObject row : rows.all()) {
            if (JsonKit.longOf(row, "challenge", -1) == challenge.get("id").getAsLong()) users.add(rows.owner(row.get("id").getAsLong()));
        }
        if (users.isEmpty()) users.addAll(members(store, JsonKit.longOf(challenge, "group", -1)));
        return users;
    }

    private static JsonArray ranks(BackendStore store, JsonObject challenge, Account me) {
        List<Object[]> scores = new ArrayList<>();
        synchronized (store.lock) {
            for (long user : participants(store, challenge)) {
                Account account = store.accounts.get(user);
                if (account != null) scores.add(new Object[]{account, userProgress(store, user, challenge)});
            }
        }
        scores.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        JsonArray result = new JsonArray();
        for (int i = 0; i < scores.size(); i++) {
            Account account = (Account) scores.get(i)[0];
            JsonObject rank = new JsonObject();
            rank.addProperty("rank", i + 1);
            rank.addProperty("progress_value", (Double) scores.get(i)[1]);
            rank.add("username", account.user.get("username"));
            rank.addProperty("current_bonus", 0);
            rank.addProperty("currentBonus", 0);
            rank.addProperty("isUserRank", me != null && me.id == account.id);
            rank.add("profile_picture", account.user.get("profile_picture"));
            rank.add("subgroups", new JsonArray());
            result.add(rank);
        }
        return result;
    }

    /** Ranks of the sub-groups (teams) of the challenge's group, by their members' progress. */
    private static JsonArray teamRanks(BackendStore store, JsonObject challenge, String subGroupType) {
        List<Object[]> teams = new ArrayList<>();
        synchronized (store.lock) {
            String groupId = JsonKit.string(challenge, "group");
            for (JsonObject team : store.rows(Table.GROUPS).all()) {
                if (groupId == null || !groupId.equals(JsonKit.string(team, "parent_id"))) continue;
                if (subGroupType != null && !subGroupType.equalsIgnoreCase(JsonKit.string(team, "sub_group_type"))) continue;
                List<Long> members = members(store, team.get("id").getAsLong());
                double progress = 0;
                for (long member : members) progress += userProgress(store, member, challenge);
                teams.add(new Object[]{team, progress, members.size()});
            }
        }
        teams.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        JsonArray result = new JsonArray();
        for (int i = 0; i < teams.size(); i++) {
            JsonObject team = (JsonObject) teams.get(i)[0];
            JsonObject rank = new JsonObject();
            rank.add("id", team.get("id"));
            rank.add("title", team.get("title"));
            rank.addProperty("leaderboard_index", i);
            rank.addProperty("rank", i + 1);
            rank.addProperty("progress_value", (Double) teams.get(i)[1]);
            rank.addProperty("user_count", (Integer) teams.get(i)[2]);
            result.add(rank);
        }
        return result;
    }

    /** A challenge with its total progress, participant count and best riders. */
    private static JsonObject challenge(BackendStore store, JsonObject row) {
        JsonObject challenge = row.deepCopy();
        double total = 0;
        List<Long> users;
        synchronized (store.lock) {
            users = participants(store, row);
            for (long user : users) total += userProgress(store, user, row);
        }
        challenge.addProperty("progress_value", total);
        challenge.addProperty("total_members", users.size());
        JsonArray best = ranks(store, row, null);
        JsonArray top = new JsonArray();
        for (int i = 0; i < Math.min(3, best.size()); i++) top.add(best.get(i));
        challenge.add("best_users_ranking", top);
        for (String[] key : new String[][]{{"collaboration_type", "INDIVIDUAL"}, {"trace_type", "ALL"}, {"target_type", "TRAVELED_DISTANCE"}}) {
            if (!challenge.has(key[0])) challenge.addProperty(key[0], key[1]);
        }
        return challenge;
    }

    private static JsonObject progress(BackendStore store, Account account, JsonObject challengeRow) {
        JsonObject progress = new JsonObject();
        progress.add("challenge", challenge(store, challengeRow));
        double value;
        synchronized (store.lock) {
            value = userProgress(store, account.id, challengeRow);
        }
        progress.addProperty("progress_value", value);
        JsonArray ranks = ranks(store, challengeRow, account);
        int rank = 0;
        for (int i = 0; i < ranks.size(); i++) {
            if (ranks.get(i).getAsJsonObject().get("isUserRank").getAsBoolean()) rank = i + 1;
        }
        progress.addProperty("rank", rank);
        progress.addProperty("current_bonus", 0);
        JsonObject leaderboard = new JsonObject();
        leaderboard.addProperty("rank", rank);
        leaderboard.addProperty("index", Math.max(0, rank - 1));
        leaderboard.add("subgroups", new JsonArray());
        progress.add("leaderboard", leaderboard);
        return progress;
    }

    /** The challenges the user joined, filtered by group_id, state[] (running, finished, future) and target_type[]. */
    private static JsonArray progresses(BackendStore store, Call call, Account account) {
        String groupId = call.param("group_id");
        List<String> states = ContentRoutes.values(call, "state");
        List<String> targets = ContentRoutes.values(call, "target_type");
        Instant now = Instant.now();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store.lock) {
            for (JsonObject row : store.rows(Table.CHALLENGE_PROGRESSES).ownedBy(account.id)) {
                JsonObject challenge = store.rows(Table.GROUP_CHALLENGES).get(JsonKit.longOf(row, "challenge", -1));
                if (challenge == null) continue;
                if (groupId != null && !groupId.equals(JsonKit.string(challenge, "group"))) continue;
                if (!targets.isEmpty() && !targets.contains(JsonKit.string(challenge, "target_type"))) continue;
                Instant start = JsonKit.parseInstant(JsonKit.string(challenge, "start_datetime"));
                Instant end = JsonKit.parseInstant(JsonKit.string(challenge, "end_datetime"));
                String state = start != null && now.isBefore(start) ? "future" : end != null && now.isAfter(end) ? "finished" : "running";
                boolean stateWanted = states.isEmpty();
                for (String wanted : states) stateWanted |= wanted.equalsIgnoreCase(state);
                if (!stateWanted) continue;
                rows.add(challenge);
            }
        }
        rows.sort(Comparator.comparing((JsonObject c) -> String.valueOf(JsonKit.string(c, "end_datetime"))).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject challenge : rows) result.add(progress(store, account, challenge));
        return result;
    }

    // ------------------------------------------------------------------ jerseys

    /**
     * Jersey leaderboards of a group's members over the last 30 days: DISTANCE (km),
     * CONSECUTIVE_DAYS_COUNT (longest run of days with a ride) and WORK_HOME_JOURNEYS_COUNT.
     * The holders are the first of each board; user_id keeps one user's line.
     */
    private static JsonArray jerseys(BackendStore store, Call call, boolean holdersOnly) {
        long groupId = groupRow(store, call.varLong("groupId")).get("id").getAsLong();
        String wantedType = call.param("jersey_type");
        String userId = call.param("user_id");
        Instant since = Instant.now().minusSeconds(30L * 24 * 3600);
        JsonArray result = new JsonArray();
        synchronized (store.lock) {
            for (String type : new String[]{"DISTANCE", "CONSECUTIVE_DAYS_COUNT", "WORK_HOME_JOURNEYS_COUNT"}) {
                if (wantedType != null && !wantedType.equalsIgnoreCase(type)) continue;
                List<Object[]> scores = new ArrayList<>();
                for (long member : members(store, groupId)) {
                    Account account = store.accounts.get(member);
                    if (account == null) continue;
                    double metres = 0, homeWork = 0;
                    java.util.TreeSet<LocalDate> days = new java.util.TreeSet<>();
                    for (JsonObject trace : traces(store, member)) {
                        Instant when = JsonKit.parseInstant(JsonKit.string(trace, "start_datetime"));
                        if (when.isBefore(since)) continue;
                        metres += JsonKit.longOf(trace, "distance", 0);
                        if (JsonKit.bool(trace, "is_home_work", false)) homeWork++;
                        days.add(when.atZone(ZoneOffset.UTC).toLocalDate());
                    }
                    int run = 0, longest = 0;
                    LocalDate previous = null;
                    for (LocalDate day : days) {
                        run = previous != null && previous.plusDays(1).equals(day) ? run + 1 : 1;
                        longest = Math.max(longest, run);
                        previous = day;
                    }
                    double value = type.equals("DISTANCE") ? Math.round(metres / 100.0) / 10.0 : type.equals("CONSECUTIVE_DAYS_COUNT") ? longest : homeWork;
                    scores.add(new Object[]{account, value});
                }
                scores.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
                for (int i = 0; i < scores.size(); i++) {
                    Account account = (Account) scores.get(i)[0];
                    if (holdersOnly && i > 0) break;
                    if (userId != null && !userId.equals(String.valueOf(account.id))) continue;
                    JsonObject jersey = new JsonObject();
                    jersey.addProperty("rank", i + 1);
                    jersey.addProperty("leaderboard_index", i);
                    jersey.addProperty("progress_value", (Double) scores.get(i)[1]);
                    jersey.addProperty("group_id", groupId);
                    JsonObject user = new JsonObject();
                    user.addProperty("id", account.id);
                    user.add("username", account.user.get("username"));
                    user.add("employee", JsonKit.array(store.rows(Table.EMPLOYEES).ownedBy(account.id)));
                    user.add("profile_picture", account.user.get("profile_picture"));
                    jersey.add("user", user);
                    jersey.addProperty("jersey_type", type);
                    jersey.addProperty("has_jersey", i == 0 && (Double) scores.get(i)[1] > 0);
                    result.add(jersey);
                }
            }
        }
        return result;
    }
}
